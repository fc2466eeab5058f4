/*
 * Carries the refund reply as plain getters and setters: a top-level status flag and message wrap
 * one DataBean with the refund amount, total freight and refund type. No field is checked or
 * computed here, and data stays null until setData is called.
 */
package com.example.maidumall.afterSale.model;

/** Reply of aftersale/show_info_no_shiped: the amount, freight and refund route of an order refund. */
public class ApplyRefundInfoBean {
    private boolean status;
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
         * Amount and freight are kept as text, not numbers, so they must be parsed before any
         * arithmetic.
         */
        private String money;
        private String total_freight;
        private int refund_type;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getTotal_freight() {
            return total_freight;
        }

        public void setTotal_freight(String total_freight) {
            this.total_freight = total_freight;
        }

        public int getRefund_type() {
            return refund_type;
        }

        public void setRefund_type(int refund_type) {
            this.refund_type = refund_type;
        }
    }
}
