/*
 * Holder of status, msg and the list of courier companies. Each company has a numeric id, a
 * display name, a code and a logo string. There is no logic beyond getters and setters.
 */
package com.example.maidumall.express.model;

import java.util.List;

/**
 * Reply of get_logistics: the courier companies a supplier ships with.
 */
public class LogisticsBean {

    private boolean status;
    private String msg;
    /**
     * Companies keep reply order, and nothing here filters or sorts them.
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

    /**
     * One courier company.
     */
    public static class DataBean {

        /**
         * An int id, separate from the string code. It stays 0 when never set.
         */
        private int logid;
        private String name;
        /** courier code used for tracking */
        private String code;
        /**
         * A logo reference kept as the reply's string.
         */
        private String logo;

        public int getLogid() {
            return logid;
        }

        public void setLogid(int logid) {
            this.logid = logid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
