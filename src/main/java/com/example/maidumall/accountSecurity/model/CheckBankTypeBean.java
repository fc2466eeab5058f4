/*
 * Maps the card-type check reply: status and msg at the top, plus a DataBean with the bank name,
 * card type and logo for the number that was checked.
 */
package com.example.maidumall.accountSecurity.model;

/**
 * Reply of pay/check_bank_type: the bank and card type of a card number.
 */
public class CheckBankTypeBean {

    /**
     * Defaults to false when the key is missing; msg is a separate string and may be null.
     */
    private boolean status;
    private String msg;
    /**
     * Null when the reply has no data object, so reading bank or cardtype then needs a null check
     * first.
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

    /**
     * Bank name, card type and bank logo URL.
     */
    public static class DataBean {

        private String bank;
        /** e.g. "储蓄卡" or "信用卡" */
        private String cardtype;
        /**
         * Logo image URL kept as a string; nothing in this class loads it.
         */
        private String logo;

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public String getCardtype() {
            return cardtype;
        }

        public void setCardtype(String cardtype) {
            this.cardtype = cardtype;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
