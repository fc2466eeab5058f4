/*
 * Carries one bag's figures under a status flag: identifiers, amounts and two 0/1 sharing flags.
 * bounty and order_price are float, so they hold binary approximations of decimal amounts. For
 * example, 0.1 is stored as about 0.100000001, so format them with a fixed number of decimals
 * before display. base_bounty and multiple stay text and must be parsed before they can be
 * compared with the float amounts.
 */
package com.example.maidumall.redBag.model;

/**
 * Reply of /api/v1/redbags/detail: one red bag, looked up by id or by code.
 */
public class RedBagDetailsBean {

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

        private int id;
        private String code;
        /**
         * Empty when the bag belongs to no order.
         */
        private String order_id;
        /**
         * Float, so 19.9 is held as about 19.899999618. Round it when showing or comparing it.
         */
        private float bounty;
        /**
         * Amount paid for the order; caps the bonus paid out.
         */
        private float order_price;
        /**
         * Text while bounty is float. Convert one side before comparing them.
         */
        private String base_bounty;
        /**
         * Text, unlike the int multiple on product rows.
         */
        private String multiple;
        /**
         * 1 when sharing is needed to get the best bonus.
         */
        private int is_need;
        /**
         * 1 once shared.
         */
        private int is_share;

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

        /**
         * Empty marks "no order", but a missing key leaves it null. Check for null first, then
         * call isEmpty.
         */
        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public float getBounty() {
            return bounty;
        }

        public void setBounty(float bounty) {
            this.bounty = bounty;
        }

        public float getOrder_price() {
            return order_price;
        }

        public void setOrder_price(float order_price) {
            this.order_price = order_price;
        }

        public String getBase_bounty() {
            return base_bounty;
        }

        public void setBase_bounty(String base_bounty) {
            this.base_bounty = base_bounty;
        }

        public String getMultiple() {
            return multiple;
        }

        public void setMultiple(String multiple) {
            this.multiple = multiple;
        }

        /**
         * Only 1 means sharing is needed. The default 0 for a missing key reads as not needed.
         */
        public int getIs_need() {
            return is_need;
        }

        public void setIs_need(int is_need) {
            this.is_need = is_need;
        }

        /**
         * Only 1 means shared. A missing key reads as 0.
         */
        public int getIs_share() {
            return is_share;
        }

        public void setIs_share(int is_share) {
            this.is_share = is_share;
        }
    }
}
