/*
 * Carries the bank-card list reply: a status flag and a list of DataBean cards. Each card holds
 * the ids that later card calls send back and the display fields the list adapter shows. Only the
 * nested DataBean is Serializable; the outer reply class is not, so only a single card can go into
 * an Intent extra.
 */
package com.example.maidumall.accountSecurity.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of bank/cards: the user's bound bank cards.
 */
public class BankCardListBean {

    /**
     * Defaults to false when the key is missing, so a reply without it reads as a failure.
     */
    private boolean status;
    /**
     * Null when the key is absent; an empty list and a null list both leave nothing to show.
     */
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

    /**
     * One bound card; Serializable because it is passed as the "BankCardInfo" extra.
     */
    public static class DataBean implements Serializable {

        /** card id, sent to bank/default */
        private int id;
        /** sent to pay/account_remove */
        private int account_id;
        /** 1 = default card */
        private int is_default;
        /**
         * Image URL that Glide loads as the background of the whole card in the list row.
         */
        private String bank_image;
        /** bank name */
        private String bank_type;
        /** "1" = debit card */
        private String card_type;
        /**
         * Shown as sent; nothing here masks or groups the digits.
         */
        private String bank_account;
        /**
         * Carried along with the card; the list row does not show it.
         */
        private String bank_phone;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAccount_id() {
            return account_id;
        }

        public void setAccount_id(int account_id) {
            this.account_id = account_id;
        }

        /**
         * An int: the adapter hides the default badge for every value except 1, so 0, 2 or a
         * missing key all show no badge.
         */
        public int getIs_default() {
            return is_default;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }

        public String getBank_image() {
            return bank_image;
        }

        public void setBank_image(String bank_image) {
            this.bank_image = bank_image;
        }

        public String getBank_type() {
            return bank_type;
        }

        public void setBank_type(String bank_type) {
            this.bank_type = bank_type;
        }

        public String getCard_type() {
            return card_type;
        }

        public void setCard_type(String card_type) {
            this.card_type = card_type;
        }

        public String getBank_account() {
            return bank_account;
        }

        public void setBank_account(String bank_account) {
            this.bank_account = bank_account;
        }

        public String getBank_phone() {
            return bank_phone;
        }

        public void setBank_phone(String bank_phone) {
            this.bank_phone = bank_phone;
        }
    }
}
