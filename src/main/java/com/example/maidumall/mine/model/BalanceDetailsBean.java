/*
 * Nests three levels: the reply holds status, msg and one DataBeanX page, the page holds last_page
 * and a list of DataBean records, and each record stores its amounts as text and its time as
 * seconds. Only the record class is Serializable, so a single record can go into an Intent, but
 * the whole reply or page cannot.
 */
package com.example.maidumall.mine.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /api/v1/user/get_user_money: one page of the bonus ("奖金") ledger.
 */
public class BalanceDetailsBean {

    private boolean status;
    private String msg;
    private DataBeanX data;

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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * One page of records.
     */
    public static class DataBeanX {

        /**
         * Index of the final page, 0 when unset; comparing the page just loaded with it tells
         * whether another request can follow, e.g. page 3 with last_page 5 leaves pages 4 and 5.
         */
        private int last_page;
        private List<DataBean> data;

        public int getLast_page() {
            return last_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One movement. Serializable because the list hands it to the detail screen in an Intent.
         */
        public static class DataBean implements Serializable {

            /**
             * Red-bag code (pay_mode 2, 4), service number (3) or other trade number.
             */
            private String trade_no;
            /**
             * Its label comes from getPayName; when unset it stays 0, which falls to the default
             * branch.
             */
            private int pay_mode;
            /**
             * Seconds since the epoch.
             */
            private long addtime;
            /**
             * Balance after the movement, as decimal text.
             */
            private String money_now;
            /**
             * Amount moved, as decimal text.
             */
            private String price;

            /**
             * Display name of a pay_mode.
             */
            public String getPayName(int payMode) {
                // Reads only its argument, not this record's pay_mode, so callers pass
                // getPay_mode(). Codes 1 to 5 give bonus withdrawal, red-bag bonus, after-sale
                // return, red bag to voucher and withdrawal return; 0, 6 or any other value gives
                // the "other" label.
                switch (payMode) {
                    case 1:
                        return "奖金提现";
                    case 2:
                        return "红包奖金";
                    case 3:
                        return "售后退回";
                    case 4:
                        return "红包转代金券";
                    case 5:
                        return "提现退回";
                    default:
                        return "其他";
                }
            }

            public String getTrade_no() {
                return trade_no;
            }

            public void setTrade_no(String trade_no) {
                this.trade_no = trade_no;
            }

            public int getPay_mode() {
                return pay_mode;
            }

            public void setPay_mode(int pay_mode) {
                this.pay_mode = pay_mode;
            }

            public long getAddtime() {
                return addtime;
            }

            public void setAddtime(long addtime) {
                this.addtime = addtime;
            }

            public String getMoney_now() {
                return money_now;
            }

            public void setMoney_now(String money_now) {
                this.money_now = money_now;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
