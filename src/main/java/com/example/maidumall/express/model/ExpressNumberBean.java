/*
 * Holds one response with a success flag, a numeric code, a message and a single record describing
 * a return request. The record carries ids, a return number, product name, quantity, the return
 * waybill's logistics and number, a phone, a time, a price, a thumbnail and a list of attribute
 * strings. No value is checked or converted: each getter returns what its setter stored, null for
 * unset object fields and 0 or false for unset primitives.
 */
package com.example.maidumall.express.model;

import java.util.List;

public class ExpressNumberBean {

    /**
     * Defaults to false, so an instance with nothing set reads as a failure.
     */
    private boolean status;
    private int code;
    private String msg;
    /**
     * Null until set; callers must check it before reading the record.
     */
    private ExpressNumberBean.DataBean data;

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

    public ExpressNumberBean.DataBean getData() {
        return data;
    }

    public void setData(ExpressNumberBean.DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer ExpressNumberBean.
     */
    public static class DataBean {

        /**
         * The int ids default to 0, which cannot be told apart from a real 0.
         */
        private int return_id;
        private int supplier_id;
        private int extend_id;
        private String return_code_number;
        private String pname;
        /**
         * Stored as an int; nothing here limits it to positive values.
         */
        private int return_num;
        private String return_goods_waybill_logistics;
        private String phone;
        private String return_goods_waybill_code_number;
        /**
         * Kept as a String; no parsing or time zone handling happens here.
         */
        private String time_returns;
        /**
         * The price is a String, so any arithmetic needs parsing by the caller.
         */
        private String price_real;
        private String thumbnail;
        /**
         * The list is stored and returned as given, so a caller that edits it changes the bean's
         * list.
         */
        private List<String> attrs;

        public int getSupplier_id() {
            return supplier_id;
        }

        public void setSupplier_id(int supplier_id) {
            this.supplier_id = supplier_id;
        }

        public int getReturn_id() {
            return return_id;
        }

        public void setReturn_id(int return_id) {
            this.return_id = return_id;
        }

        public int getExtend_id() {
            return extend_id;
        }

        public void setExtend_id(int extend_id) {
            this.extend_id = extend_id;
        }

        public String getReturn_code_number() {
            return return_code_number;
        }

        public void setReturn_code_number(String return_code_number) {
            this.return_code_number = return_code_number;
        }

        public String getTime_returns() {
            return time_returns;
        }

        public void setTime_returns(String time_returns) {
            this.time_returns = time_returns;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getReturn_num() {
            return return_num;
        }

        public void setReturn_num(int return_num) {
            this.return_num = return_num;
        }

        public String getPrice_real() {
            return price_real;
        }

        public void setPrice_real(String price_real) {
            this.price_real = price_real;
        }

        public String getPname() {
            return pname;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public String getReturn_goods_waybill_logistics() {
            return return_goods_waybill_logistics;
        }

        public void setReturn_goods_waybill_logistics(String return_goods_waybill_logistics) {
            this.return_goods_waybill_logistics = return_goods_waybill_logistics;
        }

        public String getReturn_goods_waybill_code_number() {
            return return_goods_waybill_code_number;
        }

        public void setReturn_goods_waybill_code_number(String return_goods_waybill_code_number) {
            this.return_goods_waybill_code_number = return_goods_waybill_code_number;
        }


        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public List<String> getAttrs() {
            return attrs;
        }

        public void setAttrs(List<String> attrs) {
            this.attrs = attrs;
        }
    }
}
