/*
 * Holds the payment_list reply: a status flag and a DataBean with two lists, polymerization for
 * payment methods and quick for bound bank cards. Each item pairs server fields with a check flag
 * that starts false and is changed only through setCheck. Nothing here makes sure that only one
 * item across the two lists is ticked; callers must clear the other flags themselves.
 */
package com.example.maidumall.pay.model;

import java.util.List;

/**
 * Reply of pay/payment_list: the payment methods and the user's quick-pay bank cards.
 */
public class PaymentListBean {

    /**
     * Reads false until set; data may still be non-null when it is false.
     */
    private boolean status;
    /**
     * Null until set, so getData() needs a check before either list is read.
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
     * Both lists.
     */
    public static class DataBean {

        /**
         * Null rather than empty when unset; each entry is one payment method.
         */
        private List<PolymerizationBean> polymerization;
        /**
         * Null rather than empty when unset; each entry is one bound card.
         */
        private List<QuickBean> quick;

        public List<PolymerizationBean> getPolymerization() {
            return polymerization;
        }

        public void setPolymerization(List<PolymerizationBean> polymerization) {
            this.polymerization = polymerization;
        }

        public List<QuickBean> getQuick() {
            return quick;
        }

        public void setQuick(List<QuickBean> quick) {
            this.quick = quick;
        }

        /**
         * A payment method.
         */
        public static class PolymerizationBean {

            /** code, e.g. "W2" or "A2" */
            private String name;
            /** display name */
            private String paytype;
            private String logo;
            /** ticked on the screen */
            private boolean check;

            /**
             * The code a caller compares against, such as "W2"; a null name fails equals without
             * throwing only if the constant is on the left.
             */
            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPaytype() {
                return paytype;
            }

            public void setPaytype(String paytype) {
                this.paytype = paytype;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            /**
             * False by default, since it is a primitive boolean.
             */
            public boolean isCheck() {
                return check;
            }

            /**
             * Changes this item in place, so every list that holds the same object sees the new
             * value.
             */
            public void setCheck(boolean check) {
                this.check = check;
            }
        }

        /**
         * A bound bank card.
         */
        public static class QuickBean {

            /**
             * Card type, account, phone and logo are stored strings shown as received; nothing
             * here formats or masks them.
             */
            private String bank_type;
            private String bank_account;
            private String phone;
            private String logo;
            /** ticked on the screen */
            private boolean check;

            public String getBank_type() {
                return bank_type;
            }

            public void setBank_type(String bank_type) {
                this.bank_type = bank_type;
            }

            public String getBank_account() {
                return bank_account;
            }

            public void setBank_account(String bank_account) {
                this.bank_account = bank_account;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            /**
             * False by default; it is separate from the check flag of each PolymerizationBean.
             */
            public boolean isCheck() {
                return check;
            }

            /**
             * Changes this card in place; unticking the other cards and payment methods is left to
             * the caller.
             */
            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
