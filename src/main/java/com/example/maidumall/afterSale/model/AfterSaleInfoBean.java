/*
 * Holds a decoded after-sale info response. It uses the same envelope as the details bean: a
 * success flag, a code, a message and a payload. The DataBean payload describes one order line and
 * any return attached to it. It groups product and order ids, buyer contact, fields prefixed with
 * return_, and a nested AcceptMoneyBean holding three amount strings. All members are plain fields
 * whose getters and setters store and return values unchanged, and no method computes anything.
 * Unlike AfterSaleDetailsBean, none of these classes implements Serializable.
 */
package com.example.maidumall.afterSale.model;

import java.util.List;

/**
 * Not Serializable, so unlike AfterSaleDetailsBean it cannot be written with Java serialization.
 * It has to be passed by reference or converted to another form first.
 */
public class AfterSaleInfoBean {


    /**
     * Primitive fields read as false or 0 when never set, so absence cannot be told apart from a
     * real false or zero.
     */
    private boolean status;
    private int code;
    private String msg;
    /**
     * Null until set. Every read of the payload needs a null check.
     */
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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
     * Static nested class, so it can be created and used without an outer AfterSaleInfoBean
     * instance.
     */
    public static class DataBean {

        private int extend_id;
        private int product_id;
        private String pname;
        private int order_id;
        private int details_id;
        /**
         * num is a String while return_num below is an int. Comparing a return quantity with the
         * order quantity therefore needs num parsed first, with handling for text that is not a
         * number.
         */
        private String num;
        /**
         * Prices and freight are strings. Parse them before any arithmetic and handle empty or
         * non-numeric values.
         */
        private String price_real;
        private String person;
        private String phone;
        private String total_freight;
        private String thumbnail;
        private boolean is_red_bag;
        /**
         * refund_type, return_type and return_because_id are raw numeric codes, and this class has
         * no mapping for them. A value of 0 may only mean the field was never set.
         */
        private int refund_type;
        private int return_id;
        private int return_type;
        private String return_note_supplier;
        private String return_note_returns;
        private String return_time_returns;
        private String return_money;
        private int return_because_id;
        /**
         * Images and video are each held as a single string. This class does not split or check
         * them.
         */
        private String return_images;
        private String return_video;
        private int return_num;
        /**
         * Null when not set, so the result of getAccept_money() must be checked before reading its
         * amounts.
         */
        private AcceptMoneyBean accept_money;
        private String return_reason;
        /**
         * Both lists are stored and returned by reference, not copied, and may be null.
         */
        private List<String> pay_form;
        private List<String> attrs;

        public int getExtend_id() {
            return extend_id;
        }

        public void setExtend_id(int extend_id) {
            this.extend_id = extend_id;
        }

        public int getProduct_id() {
            return product_id;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public String getPname() {
            return pname;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public int getDetails_id() {
            return details_id;
        }

        public void setDetails_id(int details_id) {
            this.details_id = details_id;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getPrice_real() {
            return price_real;
        }

        public void setPrice_real(String price_real) {
            this.price_real = price_real;
        }

        public String getPerson() {
            return person;
        }

        public void setPerson(String person) {
            this.person = person;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getTotal_freight() {
            return total_freight;
        }

        public void setTotal_freight(String total_freight) {
            this.total_freight = total_freight;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public boolean isIs_red_bag() {
            return is_red_bag;
        }

        public void setIs_red_bag(boolean is_red_bag) {
            this.is_red_bag = is_red_bag;
        }

        public int getRefund_type() {
            return refund_type;
        }

        public void setRefund_type(int refund_type) {
            this.refund_type = refund_type;
        }

        public int getReturn_id() {
            return return_id;
        }

        public void setReturn_id(int return_id) {
            this.return_id = return_id;
        }

        public int getReturn_type() {
            return return_type;
        }

        public void setReturn_type(int return_type) {
            this.return_type = return_type;
        }

        public String getReturn_note_supplier() {
            return return_note_supplier;
        }

        public void setReturn_note_supplier(String return_note_supplier) {
            this.return_note_supplier = return_note_supplier;
        }

        public String getReturn_note_returns() {
            return return_note_returns;
        }

        public void setReturn_note_returns(String return_note_returns) {
            this.return_note_returns = return_note_returns;
        }

        public String getReturn_time_returns() {
            return return_time_returns;
        }

        public void setReturn_time_returns(String return_time_returns) {
            this.return_time_returns = return_time_returns;
        }

        public String getReturn_money() {
            return return_money;
        }

        public void setReturn_money(String return_money) {
            this.return_money = return_money;
        }

        public int getReturn_because_id() {
            return return_because_id;
        }

        public void setReturn_because_id(int return_because_id) {
            this.return_because_id = return_because_id;
        }

        public String getReturn_images() {
            return return_images;
        }

        public void setReturn_images(String return_images) {
            this.return_images = return_images;
        }

        public String getReturn_video() {
            return return_video;
        }

        public void setReturn_video(String return_video) {
            this.return_video = return_video;
        }

        public int getReturn_num() {
            return return_num;
        }

        public void setReturn_num(int return_num) {
            this.return_num = return_num;
        }

        public AcceptMoneyBean getAccept_money() {
            return accept_money;
        }

        /**
         * Stores the given object itself, so later changes made through the caller's reference
         * also show up here.
         */
        public void setAccept_money(AcceptMoneyBean accept_money) {
            this.accept_money = accept_money;
        }

        public String getReturn_reason() {
            return return_reason;
        }

        public void setReturn_reason(String return_reason) {
            this.return_reason = return_reason;
        }

        public List<String> getPay_form() {
            return pay_form;
        }

        public void setPay_form(List<String> pay_form) {
            this.pay_form = pay_form;
        }

        public List<String> getAttrs() {
            return attrs;
        }

        public void setAttrs(List<String> attrs) {
            this.attrs = attrs;
        }

        /**
         * Keeps three amount strings separate from the payload's own price_real, total_freight and
         * return_money. This class sets no relation between them, so don't assume money equals the
         * other two combined.
         */
        public static class AcceptMoneyBean {

            private String price_real;
            private String total_freight;
            /**
             * Like the other amounts, this is text: parse it before comparing or adding, and
             * expect that it may be null.
             */
            private String money;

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

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }
    }
}
