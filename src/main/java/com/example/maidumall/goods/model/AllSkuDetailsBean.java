/*
 * Holds the parsed list of every option combination of a product: a status flag and a list of
 * DataBean entries, each pairing the option openids of one combination with a num count and an
 * attr string. Only getters and setters are present, so nothing is checked here, and unset fields
 * keep Java defaults: false, 0 or null.
 */
package com.example.maidumall.goods.model;

import java.util.List;

/**
 * Reply of goods/product_all_details: every option combination of a product with its stock.
 */
public class AllSkuDetailsBean {

    private boolean status;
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

    public static class DataBean {

        /**
         * Option openids of the combination, one per attribute group.
         */
        private List<String> openid;
        /**
         * Stock of this combination; as an int it reads 0 both when the stock is zero and when the
         * reply leaves it out.
         */
        private int num;
        private String attr;

        public List<String> getOpenid() {
            return openid;
        }

        public void setOpenid(List<String> openid) {
            this.openid = openid;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getAttr() {
            return attr;
        }

        public void setAttr(String attr) {
            this.attr = attr;
        }
    }
}
