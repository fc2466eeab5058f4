/*
 * Holds one page of flash-sale products as parsed from the reply. It has status and msg at the
 * top, then a DataBeanX with the page's list and last_page. Each DataBean links a product to its
 * session through screenings_id and carries a shop code, an extendid, the stock left and the count
 * sold, a thumbnail, a name, and the original and flash-sale prices as text. Only getters and
 * setters are present, so nothing is checked or computed here.
 */
package com.example.maidumall.goods.model;

import java.util.List;

/**
 * Reply of seckill/goods: one page of the products of a flash-sale session.
 */
public class FlashSaleGoodsBean {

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
         * Last page number of this listing; 0 when the reply leaves it out.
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

            /**
             * Session the product belongs to; as an int it reads 0 when absent.
             */
            private int screenings_id;
            private String shopcode;
            private int extendid;
            /**
             * Stock left.
             */
            private int num;
            /**
             * Units sold, kept apart from num, so a sold share must be worked out by the caller:
             * 30 sold with 70 left makes 100 in all, which is 30%.
             */
            private int salenum;
            private String thumbnail;
            private String pname;
            /**
             * Original price.
             */
            private String xsj;
            /**
             * Both prices are text, so comparing them needs parsing first; a plain String compare
             * goes by characters and puts "100.00" before "59.00".
             */
            private String seckill_price;

            public int getScreenings_id() {
                return screenings_id;
            }

            public void setScreenings_id(int screenings_id) {
                this.screenings_id = screenings_id;
            }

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

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getSalenum() {
                return salenum;
            }

            public void setSalenum(int salenum) {
                this.salenum = salenum;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public String getPname() {
                return pname;
            }

            public void setPname(String pname) {
                this.pname = pname;
            }

            public String getXsj() {
                return xsj;
            }

            public void setXsj(String xsj) {
                this.xsj = xsj;
            }

            public String getSeckill_price() {
                return seckill_price;
            }

            public void setSeckill_price(String seckill_price) {
                this.seckill_price = seckill_price;
            }
        }
    }
}
