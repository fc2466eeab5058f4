/*
 * Holds one page of the order/list reply as a tree of plain getter/setter objects. OrderListBean
 * carries a status flag and a DataBeanX, which holds the last page number and the page's order
 * rows. Each DataBean row carries the order's ids, state, refund and red bag fields, shipping and
 * address strings, an optional ReturnInfoBean and a list of ProductsBean items. No field is
 * checked or derived on the way in or out. The one piece of logic is getOrderType, which turns a
 * state number into a display label. Money values such as the amount to pay and each product's
 * price stay strings, so any sum needs parsing first.
 */
package com.example.maidumall.order.model;

import java.util.List;

/**
 * Reply of order/list: one page (20 rows) of the user's orders.
 */
public class OrderListBean {

    /**
     * Reads false until setStatus is called, because that is the boolean default.
     */
    private boolean status;
    /**
     * Null until set, so getData() must be checked before walking into the page.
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

    /**
     * Page data.
     */
    public static class DataBeanX {

        /**
         * The getter returns the stored number unchanged and gives 0 if it was never set; nothing
         * here compares it with the current page.
         */
        private int last_page;
        /**
         * Null, not an empty list, when never set, so iterating getData() without a check can
         * throw NullPointerException.
         */
        private List<DataBean> data;

        public int getLast_page() {
            return last_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One order row.
         */
        public static class DataBean {

            /**
             * Primitive int, so an unset id reads as 0 rather than null.
             */
            private int order_id;
            private String order_no;
            /** 0..6, see getOrderType */
            private int order_state;
            /**
             * An order-level flag kept apart from ProductsBean.is_return, which has the same name
             * but belongs to each product; the two are never combined here.
             */
            private int is_return;
            /** red bag draw id, 0 = none */
            private int turn_id;
            /**
             * Stored as given; nothing here ties it to turn_id or red_bag_activity, so a caller
             * must check each field on its own.
             */
            private String redbag_code;
            /**
             * Reads false when unset, the same as an explicit false.
             */
            private boolean red_bag_activity;
            /** amount to pay */
            private String ralemoney;
            /**
             * The three send_log* strings are kept apart and are set independently, so any of them
             * may be null while the others hold values.
             */
            private String send_logcode;
            private String send_lognumber;
            private String send_logname;
            /**
             * Province, city, area and street address are four separate strings; none of the
             * classes here joins them into one line.
             */
            private String province_name;
            private String city_name;
            private String area_name;
            private String address;
            /**
             * Null when unset, so reading status_supplier needs a null check on getReturn_info()
             * first.
             */
            private ReturnInfoBean return_info;
            /**
             * Null when unset; each element is a ProductsBean row of this order.
             */
            private List<ProductsBean> products;

            public int getOrder_id() {
                return order_id;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public String getOrder_no() {
                return order_no;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }

            public int getOrder_state() {
                return order_state;
            }

            public void setOrder_state(int order_state) {
                this.order_state = order_state;
            }

            public int getIs_return() {
                return is_return;
            }

            public void setIs_return(int is_return) {
                this.is_return = is_return;
            }

            public int getTurn_id() {
                return turn_id;
            }

            public void setTurn_id(int turn_id) {
                this.turn_id = turn_id;
            }

            public String getRedbag_code() {
                return redbag_code;
            }

            public void setRedbag_code(String redbag_code) {
                this.redbag_code = redbag_code;
            }

            public boolean isRed_bag_activity() {
                return red_bag_activity;
            }

            public void setRed_bag_activity(boolean red_bag_activity) {
                this.red_bag_activity = red_bag_activity;
            }

            public String getRalemoney() {
                return ralemoney;
            }

            public void setRalemoney(String ralemoney) {
                this.ralemoney = ralemoney;
            }

            public String getSend_logcode() {
                return send_logcode;
            }

            public void setSend_logcode(String send_logcode) {
                this.send_logcode = send_logcode;
            }

            public String getSend_lognumber() {
                return send_lognumber;
            }

            public void setSend_lognumber(String send_lognumber) {
                this.send_lognumber = send_lognumber;
            }

            public String getSend_logname() {
                return send_logname;
            }

            public void setSend_logname(String send_logname) {
                this.send_logname = send_logname;
            }

            public String getProvince_name() {
                return province_name;
            }

            public void setProvince_name(String province_name) {
                this.province_name = province_name;
            }

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }

            public String getArea_name() {
                return area_name;
            }

            public void setArea_name(String area_name) {
                this.area_name = area_name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public ReturnInfoBean getReturn_info() {
                return return_info;
            }

            public void setReturn_info(ReturnInfoBean return_info) {
                this.return_info = return_info;
            }

            public List<ProductsBean> getProducts() {
                return products;
            }

            public void setProducts(List<ProductsBean> products) {
                this.products = products;
            }

            /**
             * Label of an order state: 0 已取消, 1 等待付款, 2 等待发货, 3 等待收货, 4/5 已完成, 6 交易关闭.
             */
            public String getOrderType(int orderState) {
                // Switches on the argument, not on this row's order_state field, so callers pass
                // getOrder_state() themselves, e.g. a row with state 3 gives getOrderType(3) =
                // "等待收货".
                switch (orderState) {
                    case 0:
                        return "已取消";
                    case 1:
                        return "等待付款";
                    case 2:
                        return "等待发货";
                    case 3:
                        return "等待收货";
                    // Case 4 falls through to case 5, so both states get the same label and the
                    // label alone cannot tell them apart.
                    case 4:
                    case 5:
                        return "已完成";
                    case 6:
                        return "交易关闭";
                    // Any state outside 0..6, such as 7 or -1, gives an empty string rather than
                    // null, so the result can be shown without a null check.
                    default:
                        return "";
                }
            }

            /**
             * Refund state of the order.
             */
            public static class ReturnInfoBean {

                /** 40 = refund refused */
                private int status_supplier;

                /**
                 * Returns 0 when the value was never set, because the field is a primitive int.
                 */
                public int getStatus_supplier() {
                    return status_supplier;
                }

                public void setStatus_supplier(int status_supplier) {
                    this.status_supplier = status_supplier;
                }
            }

            /**
             * One product of the order.
             */
            public static class ProductsBean {

                /**
                 * Every product field is plain stored state; nothing here checks num or price_real
                 * against each other.
                 */
                private String brand_name;
                private int details_id;
                private String image;
                private String pname;
                private String attr;
                /**
                 * Count of this product in the order; an int, so 0 when unset.
                 */
                private int num;
                /**
                 * A string, so working out num × price needs parsing first; for example, num 2 and
                 * "9.90" give 19.80 only after a conversion.
                 */
                private String price_real;
                /** 1 = after-sales finished */
                private int invalid;
                /** 1 = after-sales running */
                private int is_return;

                public String getBrand_name() {
                    return brand_name;
                }

                public void setBrand_name(String brand_name) {
                    this.brand_name = brand_name;
                }

                public int getDetails_id() {
                    return details_id;
                }

                public void setDetails_id(int details_id) {
                    this.details_id = details_id;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public String getPname() {
                    return pname;
                }

                public void setPname(String pname) {
                    this.pname = pname;
                }

                public String getAttr() {
                    return attr;
                }

                public void setAttr(String attr) {
                    this.attr = attr;
                }

                public int getNum() {
                    return num;
                }

                public void setNum(int num) {
                    this.num = num;
                }

                public String getPrice_real() {
                    return price_real;
                }

                public void setPrice_real(String price_real) {
                    this.price_real = price_real;
                }

                public int getInvalid() {
                    return invalid;
                }

                public void setInvalid(int invalid) {
                    this.invalid = invalid;
                }

                public int getIs_return() {
                    return is_return;
                }

                public void setIs_return(int is_return) {
                    this.is_return = is_return;
                }
            }
        }
    }
}
