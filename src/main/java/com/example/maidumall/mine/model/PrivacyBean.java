/*
 * Holds status, msg and one DataBean with the two flags as ints; getters return what was stored,
 * and data is null until set, so check it before reading either flag.
 */
package com.example.maidumall.mine.model;

/**
 * Reply of the two privacy toggles: the flags after the server switched one of them.
 */
public class PrivacyBean {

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
     * Its two fields carry the same names and int type as the flags in UserInfoBean.DataBean, so
     * their values can be copied straight across with the matching setters.
     */
    public static class DataBean {

        /**
         * 1 = on, 0 = off.
         */
        private int contacts_show_order_details;
        private int may_show_order_details;

        public int getContacts_show_order_details() {
            return contacts_show_order_details;
        }

        public void setContacts_show_order_details(int contacts_show_order_details) {
            this.contacts_show_order_details = contacts_show_order_details;
        }

        public int getMay_show_order_details() {
            return may_show_order_details;
        }

        public void setMay_show_order_details(int may_show_order_details) {
            this.may_show_order_details = may_show_order_details;
        }
    }
}
