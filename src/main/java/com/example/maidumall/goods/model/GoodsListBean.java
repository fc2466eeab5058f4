/*
 * Holds one page of the goods list reply in two levels: the outer bean has status and message, and
 * DataBeanX holds the page's products, the number of the last page and the default layout. Each
 * product row carries its codes, picture, name, price, comment count, good-comment ratio and
 * labels. Price and ratio stay text; counts are ints that read 0 when absent.
 */
package com.example.maidumall.goods.model;

import java.util.List;

/**
 * Reply of goods/list: one page of products plus the server's default layout (1 list, 2 grid).
 */
public class GoodsListBean {

    private boolean status;
    private String msg;
    /**
     * Null when the reply carries no data object, so check it before reading the rows or the
     * paging values.
     */
    private DataBeanX data;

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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Page-level values sit here, beside the list of rows rather than on each row.
     */
    public static class DataBeanX {

        private List<DataBean> data;
        /**
         * A page number equal to this, e.g. page 3 when last_page is 3, is the last one to
         * request; stays 0 when absent.
         */
        private int last_page;
        /**
         * Reads 0 when the reply leaves it out, which is neither 1 nor 2.
         */
        private int show_type_default;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public int getLast_page() {
            return last_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public int getShow_type_default() {
            return show_type_default;
        }

        public void setShow_type_default(int show_type_default) {
            this.show_type_default = show_type_default;
        }

        public static class DataBean {

            private String shopcode;
            private int extend_id;
            private int bounty;
            private String product_image;
            private String product_name;
            /**
             * Text as received; parse before any arithmetic.
             */
            private String saleprice;
            private int evaluate_num;
            /**
             * Text as received, like the price.
             */
            private String positive_ratio;
            /**
             * Service labels as one comma-separated string, e.g. "a,b".
             */
            private String showattr;

            public String getShopcode() {
                return shopcode;
            }

            public void setShopcode(String shopcode) {
                this.shopcode = shopcode;
            }

            public int getExtend_id() {
                return extend_id;
            }

            public void setExtend_id(int extend_id) {
                this.extend_id = extend_id;
            }

            public int getBounty() {
                return bounty;
            }

            public void setBounty(int bounty) {
                this.bounty = bounty;
            }

            public String getProduct_image() {
                return product_image;
            }

            public void setProduct_image(String product_image) {
                this.product_image = product_image;
            }

            public String getProduct_name() {
                return product_name;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public String getSaleprice() {
                return saleprice;
            }

            public void setSaleprice(String saleprice) {
                this.saleprice = saleprice;
            }

            public int getEvaluate_num() {
                return evaluate_num;
            }

            public void setEvaluate_num(int evaluate_num) {
                this.evaluate_num = evaluate_num;
            }

            public String getPositive_ratio() {
                return positive_ratio;
            }

            public void setPositive_ratio(String positive_ratio) {
                this.positive_ratio = positive_ratio;
            }

            /**
             * Returns the raw string; splitting "a,b" on commas gives two labels, while an empty
             * string gives one empty label, and the value is null when the reply leaves it out.
             */
            public String getShowattr() {
                return showattr;
            }

            public void setShowattr(String showattr) {
                this.showattr = showattr;
            }
        }
    }
}
