/*
 * Holds the status flag, message and one nested DataBean of that reply; values are stored as
 * given, with nothing checked or computed.
 */
package com.example.maidumall.afterSale.model;

/** Reply of aftersale/accept_money_from_because: the refundable amount for a chosen reason. */
public class AfterSaleMoneyBecauseBean {
    private boolean status;
    private String msg;
    /**
     * Null when the reply has no data object, so check it before reading any amount.
     */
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
         * The three amounts are strings exactly as received, so a sum or comparison needs parsing
         * first, and a missing one stays null rather than 0.
         */
        private String money;
        private String price_real;
        private String total_freight;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getPrice_real() {
            return price_real;
        }

        public void setPrice_real(String price_real) {
            this.price_real = price_real;
        }

        public String getTotal_freight() {
            return total_freight;
        }

        public void setTotal_freight(String total_freight) {
            this.total_freight = total_freight;
        }
    }
}
