/*
 * Holds the pay_hf reply for this payment method as plain nested objects: data holds the order
 * number, a notify URL and an ExpendBean, whose only value is the jump_id string. Nothing is
 * checked or derived here.
 */
package com.example.maidumall.pay.model;

/**
 * Reply of pay/pay_hf for Alipay (A2).
 */
public class AliPayBean {

    /**
     * Null until set; reaching jump_id goes through getData().getExpend().getJump_id(), and any
     * level of that chain can be null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payment data.
     */
    public static class DataBean {

        private String order_no;
        /**
         * Stored as received; no class here reads it.
         */
        private String notify_url;
        private ExpendBean expend;

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getNotify_url() {
            return notify_url;
        }

        public void setNotify_url(String notify_url) {
            this.notify_url = notify_url;
        }

        public ExpendBean getExpend() {
            return expend;
        }

        public void setExpend(ExpendBean expend) {
            this.expend = expend;
        }

        /**
         * Alipay jump data.
         */
        public static class ExpendBean {

            /** URI opened with ACTION_VIEW */
            private String jump_id;

            /**
             * Returned unchanged; a null here means the reply had no jump target.
             */
            public String getJump_id() {
                return jump_id;
            }

            public void setJump_id(String jump_id) {
                this.jump_id = jump_id;
            }
        }
    }
}
