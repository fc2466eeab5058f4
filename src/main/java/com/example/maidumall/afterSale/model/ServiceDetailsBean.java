/*
 * Carries the after-sale record linked to an order as getters and setters only: a status flag and
 * message wrap one DataBean. The bean holds no logic; its int and long fields default to 0 and its
 * string fields to null until set, so a reader cannot tell a missing number from zero.
 */
package com.example.maidumall.afterSale.model;

/** Reply of aftersale/detail_to_order: the refund record attached to an order. */
public class ServiceDetailsBean {
    private boolean status;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat record of the refund: the money as text, several int flags and codes that nothing here
     * interprets, two long time values, and the order and return identifiers.
     */
    public static class DataBean {
        private String money;
        private int is_baihui;
        private int refund_type;
        private int callback;
        private int status_supplier;
        /**
         * The field spells Time with a capital T while current_time is all lower-case, so the
         * accessors are getAuto_confirm_Time and setAuto_confirm_Time; keep field and accessors in
         * step if either is renamed.
         */
        private long auto_confirm_Time;
        private long current_time;
        /**
         * Order and code numbers are strings, while order_id and return_id further down are ints,
         * so the two kinds of identifier cannot be swapped for each other.
         */
        private String order_number;
        private String code_number;
        private int return_id;
        private int order_id;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public int getIs_baihui() {
            return is_baihui;
        }

        public void setIs_baihui(int is_baihui) {
            this.is_baihui = is_baihui;
        }

        public int getRefund_type() {
            return refund_type;
        }

        public void setRefund_type(int refund_type) {
            this.refund_type = refund_type;
        }

        public int getCallback() {
            return callback;
        }

        public void setCallback(int callback) {
            this.callback = callback;
        }

        public int getStatus_supplier() {
            return status_supplier;
        }

        public void setStatus_supplier(int status_supplier) {
            this.status_supplier = status_supplier;
        }

        public long getAuto_confirm_Time() {
            return auto_confirm_Time;
        }

        public void setAuto_confirm_Time(long auto_confirm_Time) {
            this.auto_confirm_Time = auto_confirm_Time;
        }

        public long getCurrent_time() {
            return current_time;
        }

        public void setCurrent_time(long current_time) {
            this.current_time = current_time;
        }

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public String getCode_number() {
            return code_number;
        }

        public void setCode_number(String code_number) {
            this.code_number = code_number;
        }

        public int getReturn_id() {
            return return_id;
        }

        public void setReturn_id(int return_id) {
            this.return_id = return_id;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }
    }
}
