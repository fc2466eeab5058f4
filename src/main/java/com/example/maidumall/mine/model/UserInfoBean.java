/*
 * Wraps the profile in a reply: a status flag and one DataBean of ints and strings. Both the outer
 * class and DataBean implement Serializable, and every DataBean field is a primitive or a String,
 * so default Java serialization covers the whole object with no custom code. If DataBean lost that
 * interface, writing the outer object would throw NotSerializableException. Getters and setters
 * only store and return values, so no field is checked or converted.
 */
package com.example.maidumall.mine.model;

import java.io.Serializable;

/**
 * Reply of /api/v1/user/get_userinfo: the signed-in user's profile; status false means not logged in.
 */
public class UserInfoBean implements Serializable {

    private boolean status;
    /**
     * Null until set, so read it only after a null check.
     */
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The profile. It travels in an Intent and in SPUtils, so it is Serializable too.
     */
    public static class DataBean implements Serializable {

        /**
         * Stays 0 until set.
         */
        private int id;
        private String nickname;
        private String phone;
        /**
         * Bonus balance and voucher ("lock money") balance, as decimal text such as "12.50".
         */
        private String money;
        /**
         * Parse before arithmetic, e.g. "12.50" to a BigDecimal of 12.50; text that is not a
         * number makes the parse throw.
         */
        private String lock_money;
        private int redbag_count;
        /**
         * 1 once the real name is verified, 0 before.
         */
        private int is_auth;
        /**
         * Stored as given; nothing here joins it to a host or checks it.
         */
        private String imgpath;
        /**
         * Privacy flags, 1 = on.
         */
        private int contacts_show_order_details;
        /**
         * Same int form as the flag above; PrivacyBean.DataBean carries both flags under the same
         * names.
         */
        private int may_show_order_details;
        /**
         * 0 is female, anything else male.
         */
        private int sex;
        /**
         * idcode and real_name are plain text with no format check here.
         */
        private String idcode;
        private String real_name;
        private int bank_count;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getLock_money() {
            return lock_money;
        }

        public void setLock_money(String lock_money) {
            this.lock_money = lock_money;
        }

        public int getRedbag_count() {
            return redbag_count;
        }

        public void setRedbag_count(int redbag_count) {
            this.redbag_count = redbag_count;
        }

        public int getIs_auth() {
            return is_auth;
        }

        public void setIs_auth(int is_auth) {
            this.is_auth = is_auth;
        }

        public String getImgpath() {
            return imgpath;
        }

        public void setImgpath(String imgpath) {
            this.imgpath = imgpath;
        }

        public int getContacts_show_order_details() {
            return contacts_show_order_details;
        }

        public void setContacts_show_order_details(int contacts_show_order_details) {
            this.contacts_show_order_details = contacts_show_order_details;
        }

        public int getMay_show_order_details() {
            return may_show_order_details;
        }

        public void setMay_show_order_details(int may_show_order_details) {
            this.may_show_order_details = may_show_order_details;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getIdcode() {
            return idcode;
        }

        public void setIdcode(String idcode) {
            this.idcode = idcode;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public int getBank_count() {
            return bank_count;
        }

        public void setBank_count(int bank_count) {
            this.bank_count = bank_count;
        }
    }
}
