/*
 * Models the cart reply as three nested beans: the reply holds a status flag and a list of rows,
 * and each row holds a count, an extendid and one product. The product's price arrives as text,
 * and its checked flag is kept for the screen rather than taken from the reply. Each level is a
 * plain bean with one getter and one setter per field, so the tree can be filled by property name
 * and then changed in place, for example by setChecked when a row is ticked.
 */
package com.example.maidumall.shopcar.model;

import java.util.List;

/**
 * Reply of shopping/get_cart: the rows of the user's cart.
 */
public class ShopGoodsBean {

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

    /**
     * One cart row.
     */
    public static class DataBean {

        /** cart row id */
        private int id;
        /**
         * A field the reply leaves out keeps Java's default: 0 for these ints.
         */
        private int num;
        private int extendid;
        /**
         * Null until set, so callers must check getProduct() before reading the product's name,
         * price or stock.
         */
        private ProductBean product;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getExtendid() {
            return extendid;
        }

        public void setExtendid(int extendid) {
            this.extendid = extendid;
        }

        public ProductBean getProduct() {
            return product;
        }

        public void setProduct(ProductBean product) {
            this.product = product;
        }

        /**
         * The product (SKU) of the row.
         */
        public static class ProductBean {

            private String shopcode;
            private String name;
            private String thumbnail;
            /** e.g. "红色,XL" */
            private String attr;
            /** unit price */
            private String total;
            /**
             * Held as a float while total is a String, so combining the two needs a conversion
             * between number types.
             */
            private float red_money;
            /** 0 = off sale */
            private int onsale;
            /**
             * Kept as given; nothing in this bean compares it with the row's num.
             */
            private int stock;
            /** ticked on the screen, not sent by the server */
            private boolean checked;

            public String getShopcode() {
                return shopcode;
            }

            public void setShopcode(String shopcode) {
                this.shopcode = shopcode;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public String getAttr() {
                return attr;
            }

            public void setAttr(String attr) {
                this.attr = attr;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public float getRed_money() {
                return red_money;
            }

            public void setRed_money(float red_money) {
                this.red_money = red_money;
            }

            public int getOnsale() {
                return onsale;
            }

            public void setOnsale(int onsale) {
                this.onsale = onsale;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            /**
             * No reply sets this flag, so it starts false and every row begins unticked until
             * setChecked(true) is called.
             */
            public boolean getChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
