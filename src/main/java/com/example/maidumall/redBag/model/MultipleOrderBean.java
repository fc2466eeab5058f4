/*
 * Answers for the paid orders with a status flag and a DataBean holding a redbag boolean and the
 * multiple as text. If the reply omits the data object, getData() is null. If it omits only the
 * fields, redbag reads as false and multiple as null.
 */
package com.example.maidumall.redBag.model;

/**
 * Reply of /api/v1/redbags/multiple_from_order: whether the paid orders may draw a red bag, and its multiple.
 */
public class MultipleOrderBean {

    private boolean status;
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * False both when the reply says no and when the key is missing.
         */
        private boolean redbag;
        /**
         * Text here, while product rows keep multiple as an int. Parse it before any arithmetic.
         */
        private String multiple;

        public boolean isRedbag() {
            return redbag;
        }

        public void setRedbag(boolean redbag) {
            this.redbag = redbag;
        }

        public String getMultiple() {
            return multiple;
        }

        public void setMultiple(String multiple) {
            this.multiple = multiple;
        }
    }
}
