/*
 * Holds an `out_trade_no` string and a list of order ids as a `Serializable` value whose getters
 * never return null.
 */
package com.example.maidumall.pay.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WeChatOrderModel implements Serializable {
    private String out_trade_no;
    private List<Integer> orderId;

    public WeChatOrderModel(String out_trade_no, List<Integer> orderId) {
        this.out_trade_no = out_trade_no;
        this.orderId = orderId;
    }

    public String getOut_trade_no() {
        // A null trade number comes back as an empty string.
        return out_trade_no == null ? "" :out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public List<Integer> getOrderId() {
        // A null list returns a fresh empty list on each call, so adding items to the result does
        // not store them in this model.
        return orderId == null ? new ArrayList<Integer>(): orderId;
    }

    public void setOrderId(List<Integer> orderId) {
        this.orderId = orderId;
    }
}
