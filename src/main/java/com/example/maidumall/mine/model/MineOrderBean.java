package com.example.maidumall.mine.model;

/**
 * Reply of /api/v1/user/get_order_number: order counts per state, favourites and bank cards.
 */
public class MineOrderBean {

    /**
     * 200 when the counts are valid; MineFragment checks this, not a status flag.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Orders waiting for payment, receipt and review, and open after-sale services.
         */
        private int pay;
        private int get;
        private int remark;
        private int service;
        private int collection;
        private int bank;

        public int getPay() {
            return pay;
        }

        public void setPay(int pay) {
            this.pay = pay;
        }

        public int getGet() {
            return get;
        }

        public void setGet(int get) {
            this.get = get;
        }

        public int getRemark() {
            return remark;
        }

        public void setRemark(int remark) {
            this.remark = remark;
        }

        public int getService() {
            return service;
        }

        public void setService(int service) {
            this.service = service;
        }

        public int getCollection() {
            return collection;
        }

        public void setCollection(int collection) {
            this.collection = collection;
        }

        public int getBank() {
            return bank;
        }

        public void setBank(int bank) {
            this.bank = bank;
        }
    }
}
