/*
 * Holds one order as a flat DataBean under status and msg, plus three nested parts: RedbagBean for
 * the red bag drawn, ReturnInfoBean for the refund state and a list of ProductsBean lines. Times
 * are long seconds, money is decimal text except base_bounty, which is a double, and states are
 * small ints, so every comparison and sum happens in the caller after parsing. No method validates
 * or converts, and any field that is never set keeps its Java default: 0, false or null.
 */
package com.example.maidumall.order.model;

import java.util.List;

/**
 * Reply of order/detail: one order with its products, payment, shipping and red bag data.
 */
public class OrderDetailsBean {

    /**
     * False by default, so a reply that never sets it reads as failed.
     */
    private boolean status;
    private String msg;
    /**
     * Null until set; check it before reading any order field.
     */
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

    /**
     * The order.
     */
    public static class DataBean {

        /**
         * Int id, kept apart from the text order_number below.
         */
        private int order_id;
        private String order_number;
        /** 0..6 */
        private int order_state;
        /** cancel reason */
        private String because;
        /**
         * A full address line needs all four place parts, e.g. province_name + city_name +
         * area_name + address, with person and phone for the recipient.
         */
        private String person;
        private String phone;
        private String province_name;
        private String city_name;
        private String area_name;
        private String address;
        /** seconds */
        private long addtime;
        /** seconds */
        private long paytime;
        /** payment deadline, seconds */
        private long invalid_order;
        /** server time, seconds */
        private long current_time;
        /**
         * ralemoney, total, total_price and total_freight are decimal text; parse them with
         * BigDecimal before comparing, since "10.0" and "10.00" differ as strings but compareTo
         * finds them equal.
         */
        private String ralemoney;
        /** amount passed to the cashier */
        private String total;
        private String total_price;
        private String total_freight;
        /**
         * The three send_log strings stay null until set, so check each one before showing it.
         */
        private String send_logname;
        private String send_logcode;
        private String send_lognumber;
        /**
         * Order-level flag, separate from the per-product is_return in ProductsBean; 0 when unset.
         */
        private int is_return;
        /** 1 = shipment being intercepted */
        private int refund_status;
        /** 2 = closed by after-sales */
        private int close_type;
        private int turn_id;
        /**
         * redbag_code, red_bag_activity and multiple sit side by side with no rule linking them
         * here; null, false and 0 are their defaults.
         */
        private String redbag_code;
        private boolean red_bag_activity;
        private int multiple;
        /**
         * Null until set, so check it before reading base_bounty.
         */
        private RedbagBean redbag;
        /** payment codes A2, U2, W2, C2 */
        private List<String> pay_form;
        /**
         * Null until set; check it before reading callback.
         */
        private ReturnInfoBean return_info;
        /**
         * Null until set; each entry is one product line.
         */
        private List<ProductsBean> products;

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        /**
         * Returns the raw int with no range check, so a switch over it needs a default branch for
         * values outside 0..6.
         */
        public int getOrder_state() {
            return order_state;
        }

        public void setOrder_state(int order_state) {
            this.order_state = order_state;
        }

        public String getBecause() {
            return because;
        }

        public void setBecause(String because) {
            this.because = because;
        }

        public String getPerson() {
            return person;
        }

        public void setPerson(String person) {
            this.person = person;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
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

        /**
         * Seconds, so multiply by 1000L before building a java.util.Date or comparing with
         * System.currentTimeMillis(): 1,700,000,000 s becomes 1,700,000,000,000 ms, which fits in
         * a long.
         */
        public long getAddtime() {
            return addtime;
        }

        public void setAddtime(long addtime) {
            this.addtime = addtime;
        }

        public long getPaytime() {
            return paytime;
        }

        public void setPaytime(long paytime) {
            this.paytime = paytime;
        }

        /**
         * invalid_order minus current_time is the number of seconds left to pay, measured on the
         * server clock; a gap of 1800 shows 30:00, and 0 or less means the deadline has passed.
         */
        public long getInvalid_order() {
            return invalid_order;
        }

        public void setInvalid_order(long invalid_order) {
            this.invalid_order = invalid_order;
        }

        public long getCurrent_time() {
            return current_time;
        }

        public void setCurrent_time(long current_time) {
            this.current_time = current_time;
        }

        public String getRalemoney() {
            return ralemoney;
        }

        public void setRalemoney(String ralemoney) {
            this.ralemoney = ralemoney;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getTotal_freight() {
            return total_freight;
        }

        public void setTotal_freight(String total_freight) {
            this.total_freight = total_freight;
        }

        public String getSend_logname() {
            return send_logname;
        }

        public void setSend_logname(String send_logname) {
            this.send_logname = send_logname;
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

        public int getIs_return() {
            return is_return;
        }

        public void setIs_return(int is_return) {
            this.is_return = is_return;
        }

        /**
         * refund_status and close_type are separate ints, so an order can hold 1 in one and 2 in
         * the other at once; read each on its own.
         */
        public int getRefund_status() {
            return refund_status;
        }

        public void setRefund_status(int refund_status) {
            this.refund_status = refund_status;
        }

        public int getClose_type() {
            return close_type;
        }

        public void setClose_type(int close_type) {
            this.close_type = close_type;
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

        public int getMultiple() {
            return multiple;
        }

        public void setMultiple(int multiple) {
            this.multiple = multiple;
        }

        public RedbagBean getRedbag() {
            return redbag;
        }

        public void setRedbag(RedbagBean redbag) {
            this.redbag = redbag;
        }

        /**
         * Returns the stored list; the codes are compared as strings, e.g. contains("W2").
         */
        public List<String> getPay_form() {
            return pay_form;
        }

        public void setPay_form(List<String> pay_form) {
            this.pay_form = pay_form;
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
         * Red bag drawn for the order.
         */
        public static class RedbagBean {

            /**
             * A double, unlike the money strings, so arithmetic can show binary rounding such as
             * 0.1 + 0.2 = 0.30000000000000004; format it to two decimals, e.g.
             * String.format("%.2f", v), before display.
             */
            private double base_bounty;

            public double getBase_bounty() {
                return base_bounty;
            }

            public void setBase_bounty(double base_bounty) {
                this.base_bounty = base_bounty;
            }
        }

        /**
         * Refund state of the order.
         */
        public static class ReturnInfoBean {

            /** 2 = a refund record exists */
            private int callback;
            private int status_supplier;

            public int getCallback() {
                return callback;
            }

            public void setCallback(int callback) {
                this.callback = callback;
            }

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

            private String brand_name;
            /**
             * Per-line id, distinct from the order-level order_id.
             */
            private int details_id;
            private String image;
            private String pname;
            private String attr;
            /**
             * Line total is price_real × num, e.g. "25.00" × 2 = 50.00.
             */
            private int num;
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

            /**
             * invalid and is_return are separate per-product ints, so 1 in invalid with 0 in
             * is_return marks a finished after-sale, and 0 with 1 marks a running one.
             */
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
