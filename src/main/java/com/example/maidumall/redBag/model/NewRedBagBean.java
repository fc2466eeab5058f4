/*
 * Gives the new user's bag as an id and a code inside DataBean, under a status flag. An absent id
 * reads as 0 because it is a primitive int, and an absent code reads as null. getData() is null if
 * the reply leaves the data object out.
 */
package com.example.maidumall.redBag.model;

/**
 * Reply of /api/v1/redbags/new_people_red_bag: the new user's red bag.
 */
public class NewRedBagBean {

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
         * 0 when absent, which cannot be told apart from a real id of 0.
         */
        private int id;
        private String code;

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
    }
}
