/*
 * Carries the status, message and nested DataBean of that reply, with only getters and setters and
 * no logic.
 */
package com.example.maidumall.afterSale.model;

/** Reply of aftersale/apply and aftersale/change_apply: the id of the saved service order. */
public class AfterSaleSubmitBean {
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

    public static class DataBean {
        /**
         * An int, so an absent id reads as 0 rather than null; check status and data before using
         * it.
         */
        private int return_id;

        public int getReturn_id() {
            return return_id;
        }

        public void setReturn_id(int return_id) {
            this.return_id = return_id;
        }
    }
}
