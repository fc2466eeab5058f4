/*
 * Holds one page of notices for the three notice types as a plain bean. The outer status flag
 * wraps a DataBeanX that pairs last_page with a list of DataBean rows, so callers reach a row
 * through getData().getData(). Rows of every type share one DataBean class. Fields that a type
 * leaves out keep Java defaults: strings stay null, and created_at and code_number stay 0. Field
 * names keep the reply's snake_case form rather than Java style.
 */
package com.example.maidumall.pushMessage.model;

import java.util.List;

/**
 * Reply of /api/v1/notices/account, /redbag and /after_sale: one page of notices of one type.
 */
public class MessageDetailsBean {

    /**
     * Defaults to false when the reply omits it.
     */
    private boolean status;
    /**
     * Null when the reply carries no data, so check it before reaching the rows.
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

        /**
         * Stays 0 if the reply omits it.
         */
        private int last_page;
        /**
         * Null rather than empty when the reply omits it, so test for null before iterating.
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
         * One notice; each type fills the fields its rows show.
         */
        public static class DataBean {

            /**
             * Seconds since the epoch.
             */
            private long created_at;
            /**
             * Account notices: the bonus amount.
             */
            private String money;
            private String short_describes;
            private String describes;
            /**
             * After-sale notices: the service order's return id, which the tap hands to the
             * after-sale screen as its int "returnId".
             */
            private int code_number;
            private String image;
            /**
             * Red-bag notices: the code of the red-bag group.
             */
            private String redbag_group_code;

            /**
             * Returns seconds, not milliseconds. A Date needs created_at * 1000L, for example
             * 1600000000 becomes 1600000000000.
             */
            public long getCreated_at() {
                return created_at;
            }

            public void setCreated_at(long created_at) {
                this.created_at = created_at;
            }

            /**
             * Kept as text and shown as sent. Parse it before doing any arithmetic or comparison
             * with it.
             */
            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getShort_describes() {
                return short_describes;
            }

            public void setShort_describes(String short_describes) {
                this.short_describes = short_describes;
            }

            public String getDescribes() {
                return describes;
            }

            public void setDescribes(String describes) {
                this.describes = describes;
            }

            /**
             * This is a primitive int, so a notice without it reads as 0 instead of null, and that
             * 0 is passed on as the returnId just the same.
             */
            public int getCode_number() {
                return code_number;
            }

            public void setCode_number(int code_number) {
                this.code_number = code_number;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getRedbag_group_code() {
                return redbag_group_code;
            }

            public void setRedbag_group_code(String redbag_group_code) {
                this.redbag_group_code = redbag_group_code;
            }
        }
    }
}
