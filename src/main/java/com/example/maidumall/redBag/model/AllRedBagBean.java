/*
 * Models one page of the user's red-bag groups: a status flag, then DataBeanX with last_page and a
 * list of group rows. Each row gives a group's code, its bounty as text and last_time in seconds.
 * Values the reply omits fall back to Java defaults, so status is false, the ints and longs are 0,
 * and references are null.
 */
package com.example.maidumall.redBag.model;

import java.util.List;

/**
 * Reply of /api/v1/redbags/mygrouplist: one page of the red-bag groups the user is in.
 */
public class AllRedBagBean {

    private boolean status;
    /**
     * Null when the reply omits it, so check it before reading the page.
     */
    private DataBeanX data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        private int last_page;
        /**
         * Null, not empty, when absent, so test for null before iterating.
         */
        private List<DataBean> data;

        public int getLast_page() {
            return last_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One red-bag group.
         */
        public static class DataBean {

            private String code;
            /**
             * Kept as text. Parse it before summing or comparing amounts.
             */
            private String bounty;
            /**
             * Seconds since the epoch.
             */
            private long last_time;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getBounty() {
                return bounty;
            }

            public void setBounty(String bounty) {
                this.bounty = bounty;
            }

            /**
             * Seconds since the epoch, so use last_time * 1000L for a Date. For example,
             * 1700000000 becomes 1700000000000.
             */
            public long getLast_time() {
                return last_time;
            }

            public void setLast_time(long last_time) {
                this.last_time = last_time;
            }
        }
    }
}
