/*
 * Wraps the reason list as plain getters and setters: a status flag and message plus a list of
 * DataBean entries, each pairing an int id with a display name. Nothing here orders, filters or
 * checks the list; data is null until setData is called and may also be empty.
 */
package com.example.maidumall.afterSale.model;

import java.util.List;

/** Reply of service/get_service_list: the reasons to choose from for one kind of after-sale or cancel. */
public class OrderCancelReasonBean {
    private boolean status;
    private String msg;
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
