/*
 * Holds one page of the user's red bags. The outer class carries status and message. DataBeanX
 * carries the page count and the rows. Each row mixes ints, strings and a long timestamp, all
 * reached only through plain getters and setters.
 */
package com.example.maidumall.redBag.model;

import java.util.List;

/**
 * Reply of /api/v1/redbags/mylist: one page of the user's own red bags.
 */
public class RedBagsMyListBean {

    private boolean status;
    private String msg;
    /**
     * Null if the reply has no data object; read status before going into it.
     */
    private DataBeanX data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * No current_page comes with it, so a caller paging through must remember which page it
         * asked for. It stops once that page number reaches last_page, e.g. after page 4 of 4.
         */
        private int last_page;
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
         * One red bag.
         */
        public static class DataBean {

            /**
             * An int id, while order_id below is text. The two are not the same kind of key.
             */
            private int id;
            private String code;
            private String bounty;
            /**
             * The order amount is text, like bounty. A caller doing arithmetic must parse it
             * first.
             */
            private String order_price;
            /**
             * Seconds since the epoch.
             */
            private long updated_at;
            /**
             * 1 while not yet looked at.
             */
            private int has_red_dot;
            /**
             * An int flag, not a boolean, so it is read by comparing with a number.
             */
            private int best;
            /**
             * Same int form as best; only the reply decides what values it takes.
             */
            private int is_need;
            private int is_share;
            private String order_id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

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

            public String getOrder_price() {
                return order_price;
            }

            public void setOrder_price(String order_price) {
                this.order_price = order_price;
            }

            /**
             * Seconds, while java.util.Date and System.currentTimeMillis use milliseconds.
             * Multiply by 1000 first: 1,600,000,000 becomes 1,600,000,000,000.
             */
            public long getUpdated_at() {
                return updated_at;
            }

            public void setUpdated_at(long updated_at) {
                this.updated_at = updated_at;
            }

            /**
             * Compare against 1 to decide whether the row still needs its unread mark.
             */
            public int getHas_red_dot() {
                return has_red_dot;
            }

            public void setHas_red_dot(int has_red_dot) {
                this.has_red_dot = has_red_dot;
            }

            public int getBest() {
                return best;
            }

            public void setBest(int best) {
                this.best = best;
            }

            public int getIs_need() {
                return is_need;
            }

            public void setIs_need(int is_need) {
                this.is_need = is_need;
            }

            public int getIs_share() {
                return is_share;
            }

            public void setIs_share(int is_share) {
                this.is_share = is_share;
            }

            /**
             * Text, so it can be passed on as a string without conversion.
             */
            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }
        }
    }
}
