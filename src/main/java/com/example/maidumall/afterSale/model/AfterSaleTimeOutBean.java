/*
 * Holds the status, message and one DataBean of that reply as plain fields behind getters and
 * setters, with no checks.
 */
package com.example.maidumall.afterSale.model;

/** Reply of aftersale/timeout: the service order's state after its countdown ran out. */
public class AfterSaleTimeOutBean {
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
         * All five values are numbers with no null state: one missing from the reply reads as 0,
         * which looks the same as a real 0.
         */
        private int callback;
        private int status_supplier;
        private int is_baihui;
        private int return_type;
        /**
         * A long here, while ReturnInfoBean in AllAfterSaleGoodsBean keeps residue_time as an int,
         * so copying from this reply into that one needs a cast that cuts values past the int
         * range.
         */
        private long residue_time;

        public int getCallback() {
            return callback;
        }

        public void setCallback(int callback) {
            this.callback = callback;
        }

        public int getStatus_supplier() {
            return status_supplier;
        }

        public void setStatus_supplier(int status_supplier) {
            this.status_supplier = status_supplier;
        }

        public int getIs_baihui() {
            return is_baihui;
        }

        public void setIs_baihui(int is_baihui) {
            this.is_baihui = is_baihui;
        }

        public int getReturn_type() {
            return return_type;
        }

        public void setReturn_type(int return_type) {
            this.return_type = return_type;
        }

        public long getResidue_time() {
            return residue_time;
        }

        public void setResidue_time(long residue_time) {
            this.residue_time = residue_time;
        }
    }
}
