package com.example.maidumall.pay.model;

/**
 * Reply of pay/pay_hf for a bank card (C2); an SMS code is sent to the card's phone.
 */
public class BankCardPayBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Data sent back with the SMS code to pay/kq_quick_pay.
     */
    public static class DataBean {

        private String trade_no;
        private String payToken;
        private String token;

        public String getTrade_no() {
            return trade_no;
        }

        public void setTrade_no(String trade_no) {
            this.trade_no = trade_no;
        }

        public String getPayToken() {
            return payToken;
        }

        public void setPayToken(String payToken) {
            this.payToken = payToken;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
