/*
 * Holds the user's red-bag totals as a status flag, a message and one data object. The data object
 * gives the avatar, the total and best bonus as text, and the bag count as an int.
 */
package com.example.maidumall.redBag.model;

/**
 * Reply of /api/v1/redbags/mystatistics: the user's red-bag totals.
 */
public class RedBagMyStatisticsBean {

    private boolean status;
    /**
     * Left null if the reply carries no message.
     */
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

    public static class DataBean {

        /**
         * Underscored like the reply's key. The getter and setter keep the same spelling, so the
         * property name matches it.
         */
        private String user_img;
        /**
         * Total bonus won.
         */
        private String bounty;
        /**
         * Best single bonus.
         */
        private String best;
        /**
         * Number of red bags.
         */
        private int count;

        public String getUser_img() {
            return user_img;
        }

        public void setUser_img(String user_img) {
            this.user_img = user_img;
        }

        public String getBounty() {
            return bounty;
        }

        public void setBounty(String bounty) {
            this.bounty = bounty;
        }

        public String getBest() {
            return best;
        }

        public void setBest(String best) {
            this.best = best;
        }

        /**
         * An int, unlike the two money fields, so it is counted, not formatted text; it reads 0 if
         * never set.
         */
        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
