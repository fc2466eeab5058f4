/*
 * Holds one page of the best-seller reply in two levels: status on the outer bean, then DataBeanX
 * with the page's products and the last page number. Each product carries codes, name, category
 * name, price as text, image, red-bag flag with an optional activity, and its service labels as an
 * array. Its rows match HomeNewBean's except for category_name, and there is no layout value.
 */
package com.example.maidumall.home.model;

import java.util.List;

/**
 * Reply of home/get_hot: one page of best-selling products.
 */
public class HomeHotBean {

    private boolean status;
    /**
     * Null when the reply carries no data object, so check it before reading rows or last_page.
     */
    private DataBeanX data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        private List<DataBean> data;
        /**
         * A page number equal to this, e.g. page 5 when last_page is 5, is the final one; stays 0
         * when absent.
         */
        private int last_page;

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

        public static class DataBean {

            private String shopcode;
            private int extendid;
            private String name;
            private String category_name;
            /**
             * Price as text; parse before any arithmetic.
             */
            private String total;
            private String image;
            private boolean redbag;
            /**
             * Null when the product has no activity object, so check it before reading red_money.
             */
            private ActiveBean active;
            /**
             * An array here, unlike the comma-separated string in GoodsListBean; null when the
             * reply leaves it out.
             */
            private String[] showattr;

            public String getShopcode() {
                return shopcode;
            }

            public void setShopcode(String shopcode) {
                this.shopcode = shopcode;
            }

            public int getExtendid() {
                return extendid;
            }

            public void setExtendid(int extendid) {
                this.extendid = extendid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCategory_name() {
                return category_name;
            }

            public void setCategory_name(String category_name) {
                this.category_name = category_name;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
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

            public String[] getShowattr() {
                return showattr;
            }

            public void setShowattr(String[] showattr) {
                this.showattr = showattr;
            }

            /**
             * Red-bag activity of the product.
             */
            public static class ActiveBean {

                private String red_money;

                public String getRed_money() {
                    return red_money;
                }

                public void setRed_money(String red_money) {
                    this.red_money = red_money;
                }
            }
        }
    }
}
