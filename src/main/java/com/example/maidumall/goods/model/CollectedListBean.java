/*
 * Holds one page of the user's favourite products as parsed from the reply. It has status and msg
 * at the top, then a DataBeanX with the page's product list and last_page. Each DataBean gives
 * product_id, name, image and total. CollectedListAdapter loads image with Glide and shows total
 * after a ¥ sign. Only getters and setters are present.
 */
package com.example.maidumall.goods.model;

import java.util.List;

/**
 * Reply of user/collected_products: one page of the user's favourite products.
 */
public class CollectedListBean {

    private boolean status;
    private String msg;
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

    public static class DataBeanX {

        private List<DataBean> data;
        /**
         * Last page number of the listing; as an int it reads 0 when the reply leaves it out.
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

            private int product_id;
            private String name;
            private String image;
            /**
             * Price kept as text, so the adapter appends it to ¥ as it is, with no number
             * formatting.
             */
            private String total;

            public int getProduct_id() {
                return product_id;
            }

            public void setProduct_id(int product_id) {
                this.product_id = product_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }
        }
    }
}
