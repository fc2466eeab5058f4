/*
 * Holds the SKU that a choice of options resolves to: a status flag and one DataBean. The DataBean
 * gives the SKU's extendid and supplierid, the comma-joined option names, a thumbnail, the normal
 * and flash-sale prices as text, and a redbag flag next to an ActiveBean with the red-bag multiple
 * and money. Only getters and setters are present, so unset fields keep Java defaults: false, 0 or
 * null.
 */
package com.example.maidumall.goods.model;

/**
 * Reply of goods/product_details and seckill/switch_attr: the SKU that a choice of options resolves to.
 */
public class DetailsSkuBean {

    private boolean status;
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

    public static class DataBean {

        /**
         * Int id, so a missing value reads 0 and cannot be told apart from an id of 0.
         */
        private int extendid;
        private int supplierid;
        /**
         * Names of the chosen options joined with commas.
         */
        private String attr;
        private String thumbnail;
        private String total;
        /**
         * Text like total, so no number formatting or arithmetic happens in this class.
         */
        private String seckill_price;
        /**
         * A separate flag; this class does not tie it to active, so active may be null whatever
         * redbag holds.
         */
        private boolean redbag;
        /**
         * Nested object, null when unset, so a caller must check it before reading multiple or
         * red_money.
         */
        private ActiveBean active;

        public int getExtendid() {
            return extendid;
        }

        public void setExtendid(int extendid) {
            this.extendid = extendid;
        }

        public int getSupplierid() {
            return supplierid;
        }

        public void setSupplierid(int supplierid) {
            this.supplierid = supplierid;
        }

        public String getAttr() {
            return attr;
        }

        public void setAttr(String attr) {
            this.attr = attr;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getSeckill_price() {
            return seckill_price;
        }

        public void setSeckill_price(String seckill_price) {
            this.seckill_price = seckill_price;
        }

        public boolean isRedbag() {
            return redbag;
        }

        public void setRedbag(boolean redbag) {
            this.redbag = redbag;
        }

        public ActiveBean getActive() {
            return active;
        }

        public void setActive(ActiveBean active) {
            this.active = active;
        }

        /**
         * Red-bag activity; both values are text because they go straight to setText.
         */
        public static class ActiveBean {

            /**
             * A value such as 2 arrives as the text "2", ready for display without conversion.
             */
            private String multiple;
            private String red_money;

            public String getMultiple() {
                return multiple;
            }

            public void setMultiple(String multiple) {
                this.multiple = multiple;
            }

            public String getRed_money() {
                return red_money;
            }

            public void setRed_money(String red_money) {
                this.red_money = red_money;
            }
        }
    }
}
