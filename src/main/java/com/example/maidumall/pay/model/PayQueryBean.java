package com.example.maidumall.pay.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the payment queries (alipay_query, wechat_query, kq_quick_pay, voucher-only pay_hf).
 */
public class PayQueryBean {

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

    /**
     * Paid amount and methods; Serializable because it is passed to PayFinishActivity.
     */
    public static class DataBean implements Serializable {

        private String money;
        /** payment codes A2, C2, U2, W2 */
        private List<String> pay_type;
        private ActiveBean active;
        /** trade number, in the voucher payment's reply */
        private String order_no;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public List<String> getPay_type() {
            return pay_type;
        }

        public void setPay_type(List<String> pay_type) {
            this.pay_type = pay_type;
        }

        public ActiveBean getActive() {
            return active;
        }

        public void setActive(ActiveBean active) {
            this.active = active;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        /**
         * Red bag activity of the payment.
         */
        public static class ActiveBean implements Serializable {

            /** 1 or more = red bag offered */
            private int multiple;
            private String red_money;

            public int getMultiple() {
                return multiple;
            }

            public void setMultiple(int multiple) {
                this.multiple = multiple;
            }

            public String getRed_money() {
                return red_money;
            }

            public void setRed_money(String red_money) {
                this.red_money = red_money;
            }
        }
    }
}
