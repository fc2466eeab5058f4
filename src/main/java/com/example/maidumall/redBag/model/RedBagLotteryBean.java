/*
 * Returns the freshly drawn bag as a DataBean of id, code and bounty, under status and msg.
 * getData() is null whenever the reply leaves data out, so check it before reading the bag. The
 * bag's id and code are the two keys RedBagDetailsBean's reply can be looked up by.
 */
package com.example.maidumall.redBag.model;

/**
 * Reply of /api/v1/redbags/lottery: the red bag just drawn for the paid orders.
 */
public class RedBagLotteryBean {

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
         * 0 when absent, because id is a primitive int.
         */
        private int id;
        private String code;
        /**
         * Amount won, as decimal text.
         */
        private String bounty;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * Decimal text. new BigDecimal(bounty) keeps a value such as 1.10 exact, whereas
         * Float.parseFloat returns about 1.1000000238.
         */
        public String getBounty() {
            return bounty;
        }

        public void setBounty(String bounty) {
            this.bounty = bounty;
        }
    }
}
