/*
 * Carries the create_order reply: a status flag, a numeric code with its message, and a DataBean
 * with the amount due, the ids of the created orders and a second money amount. Both classes
 * implement Serializable, so the whole object, including the order id list, can be written out as
 * one graph.
 */
package com.example.maidumall.order.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of order/create_order; Serializable because it is passed to PayCashierActivity.
 */
public class SubmitOrderBean implements Serializable {

    /**
     * Reads false until set; code and msg carry the detail when the reply reports a failure.
     */
    private boolean status;
    /** 40010 = no address */
    private int code;
    /**
     * Server text stored unchanged; may be null.
     */
    private String msg;
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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
     * The created orders.
     */
    public static class DataBean implements Serializable {

        /** amount due */
        private float price;
        /**
         * One reply can list several created order ids; the list holds boxed Integers and is null
         * when unset.
         */
        private List<Integer> order_ids;
        /**
         * Held as a double while price is a float, so mixing the two widens price: 0.1f, for
         * example, becomes 0.10000000149011612 as a double.
         */
        private double user_lock_money;

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public List<Integer> getOrder_ids() {
            return order_ids;
        }

        public void setOrder_ids(List<Integer> order_ids) {
            this.order_ids = order_ids;
        }

        public double getUser_lock_money() {
            return user_lock_money;
        }

        public void setUser_lock_money(double user_lock_money) {
            this.user_lock_money = user_lock_money;
        }
    }
}
