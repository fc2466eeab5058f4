/*
 * Holder of status, msg and the list of help-center menu entries, each an int id with a display
 * name. No logic beyond getters and setters.
 */
package com.example.maidumall.customerService.model;

import java.util.List;

/** Reply of customer_service/faq_menus: the entries of the help-center menu. */
public class CustomerServiceFaqMenuBean {
    private boolean status;
    private String msg;
    /**
     * Entries stay in reply order. Nothing here sorts them or removes duplicates.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int key kept apart from the display name. It stays 0 when never set.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
