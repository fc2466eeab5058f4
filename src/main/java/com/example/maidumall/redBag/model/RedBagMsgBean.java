/*
 * Holds the parsed winners reply as a status flag and a list of rows, each with nickname, phone
 * and bounty. No method does more than get or set one field.
 */
package com.example.maidumall.redBag.model;

import java.util.List;

/**
 * Reply of /api/v1/redbags/winning: recent winners for the home page ticker.
 */
public class RedBagMsgBean {

    /**
     * A boolean defaults to false, so this reads false when the reply never sets it.
     */
    private boolean status;
    /**
     * Null until set. Nothing here replaces a missing list with an empty one, so a reader must
     * check before iterating.
     */
    private List<DataBean> data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String nickname;
        /**
         * Masked phone number.
         */
        private String phone;
        /**
         * Kept as text, so it reaches the screen exactly as the reply formats it.
         */
        private String bounty;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getBounty() {
            return bounty;
        }

        public void setBounty(String bounty) {
            this.bounty = bounty;
        }
    }
}
