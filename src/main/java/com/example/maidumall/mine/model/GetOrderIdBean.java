/*
 * Holds a status flag and a list of DataBean wrappers, each carrying one order number as text, so
 * one trade number can map to none, one or several orders. The list stays null until set, and each
 * entry is read through getOrder_number().
 */
package com.example.maidumall.mine.model;

import java.util.List;

/**
 * Reply of /api/v1/order/get_order_number: the order numbers linked to one trade number.
 */
public class GetOrderIdBean {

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

        private String order_number;

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }
    }
}
