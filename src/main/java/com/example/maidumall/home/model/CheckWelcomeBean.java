/*
 * Holds the welcome check reply: a status and, inside data, the int is_receive.
 */
package com.example.maidumall.home.model;

/**
 * Reply of user/check_welcome: whether the new-user red bag has been received.
 */
public class CheckWelcomeBean {

    private boolean status;
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An int, not a boolean; it reads 0 when the reply leaves it out, and data itself is null
         * when the reply has no data object.
         */
        private int is_receive;

        public int getIs_receive() {
            return is_receive;
        }

        public void setIs_receive(int is_receive) {
            this.is_receive = is_receive;
        }
    }
}
