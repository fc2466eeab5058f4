/*
 * Holds one brand-list reply as plain fields: status and data as received, and per brand an id, a
 * name and a selection flag. Nothing is checked or copied; the setters store what they get.
 */
package com.example.maidumall.goods.model;

import java.util.List;

/**
 * Reply of category/get_brand_list: the brands of a category for the brand and screen popups.
 */
public class GoodsBrandBean {

    /**
     * Stays false until set, and data stays null, so a reply without them reads as a failure with
     * no brands.
     */
    private boolean status;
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

        private int brand_id;
        private String brand_name;
        /**
         * Client-side selection flag; the server does not send it.
         */
        private boolean check;

        public int getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(int brand_id) {
            this.brand_id = brand_id;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public boolean isCheck() {
            return check;
        }

        /**
         * check starts false for every new brand; only callers set it.
         */
        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
