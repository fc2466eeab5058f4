/*
 * Holder of a status flag and a list of tracking entries for one waybill. Each entry holds a stage
 * text, a description and a time string. Unlike the other replies there is no msg field, and there
 * is no logic beyond getters and setters.
 */
package com.example.maidumall.express.model;

import java.util.List;

/**
 * Reply of express_delivery_check: the tracking entries of a waybill, newest first.
 */
public class ExpressDataBean {

    private boolean status;
    /**
     * Entries keep reply order, and nothing here sorts them by time.
     */
    private List<DataBean> data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One tracking entry.
     */
    public static class DataBean {

        /** stage, e.g. "在途" */
        private String status;
        /**
         * The free-text description of the tracking step.
         */
        private String context;
        /**
         * The time is kept as the reply's string, with no parsing into a date type here.
         */
        private String time;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
