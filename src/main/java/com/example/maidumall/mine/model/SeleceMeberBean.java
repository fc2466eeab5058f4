/*
 * Holds a response made of status, code, msg and a DataBean of three money amounts kept as
 * strings. Boxed accessors wrap the primitive status and code fields.
 */
package com.example.maidumall.mine.model;

public class SeleceMeberBean {

    private boolean status;
    private int code;
    private String msg;
    private DataBean data;

    /**
     * Boxing a primitive means this getter never returns null.
     */
    public Boolean isStatus() {
        return status;
    }

    /**
     * The argument is unboxed into a primitive, so passing null throws NullPointerException;
     * setCode behaves the same way.
     */
    public void setStatus(Boolean status) {
        this.status = status;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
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

    public static class DataBean {

        /**
         * The amounts are strings, so callers must parse them before doing arithmetic.
         */
        private String md_money;
        private String hf_money;
        private String all_money;

        public String getMd_money() {
            return md_money;
        }

        public void setMd_money(String md_money) {
            this.md_money = md_money;
        }

        public String getHf_money() {
            return hf_money;
        }

        public void setHf_money(String hf_money) {
            this.hf_money = hf_money;
        }

        public String getAll_money() {
            return all_money;
        }

        public void setAll_money(String all_money) {
            this.all_money = all_money;

        }

    }
}
