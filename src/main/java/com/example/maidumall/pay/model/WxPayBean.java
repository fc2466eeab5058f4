/*
 * Holds the pay_hf reply for this payment method: data holds an order number and an ExpendBean
 * with the raw id and page path of the mini program to open. The fields are plain stored strings
 * with nothing checked or derived.
 */
package com.example.maidumall.pay.model;

/**
 * Reply of pay/pay_hf for WeChat (W2), paid through a mini program.
 */
public class WxPayBean {

    /**
     * Null until set; getData().getExpend() must be checked at each step before g_id or path is
     * read.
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

        /**
         * Stored as received; it is null when the reply had none.
         */
        private String order_no;
        private ExpendBean expend;

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public ExpendBean getExpend() {
            return expend;
        }

        public void setExpend(ExpendBean expend) {
            this.expend = expend;
        }

        /**
         * Mini program to launch.
         */
        public static class ExpendBean {

            /** mini program raw id */
            private String g_id;
            /**
             * Page path inside the mini program, used together with g_id; it may be null when only
             * the raw id is sent.
             */
            private String path;

            /**
             * Returned unchanged; a null or empty id leaves no mini program to open.
             */
            public String getG_id() {
                return g_id;
            }

            public void setG_id(String g_id) {
                this.g_id = g_id;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }
        }
    }
}
