/*
 * Mirrors the paged after-sale list reply as three nested levels: the outer status and message
 * wrap one DataBeanX page, whose list holds one DataBean per goods line, and each goods line
 * carries its own ReturnInfoBean with the service order's state and shipping details. Every class
 * is plain storage, with each field behind a getter and setter and nothing checked, computed or
 * defaulted beyond Java's own 0, false and null. A caller walks getData().getData() and then
 * getReturn_info() on each element, so each step can meet a null when the reply left that part
 * out.
 */
package com.example.maidumall.afterSale.model;

import java.util.List;

/** Reply of aftersale/products: one page of the user's after-sale service orders, each with its goods. */
public class AllAfterSaleGoodsBean {
    private boolean status;
    private String msg;
    /**
     * Null when the reply had no data object; check it before calling getData() on it, since the
     * page list sits one level further down.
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

    public static class DataBeanX {
        /**
         * An int with no null state: a reply without it reads as 0, the same as a real 0.
         */
        private int last_page;
        /**
         * Goods lines of this one page in the order received; null when the reply omits the list.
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

        public static class DataBean {
            /**
             * The same id is also stored in ReturnInfoBean.details_id; the two copies are set
             * separately and nothing here checks that they agree.
             */
            private int details_id;
            private int product_id;
            private int extendid;
            private String pname;
            /**
             * Stored as given; nothing here checks or builds it.
             */
            private String thumbnail;
            private String brand_name;
            /**
             * Kept as a string exactly as received, like price_real in AfterSaleMoneyBecauseBean,
             * so arithmetic needs parsing first.
             */
            private String price_real;
            /**
             * One string per attribute as received; null if the reply omits it, so iterate only
             * after a null check.
             */
            private List<String> attr;
            /**
             * Null when the reply omits it, so every read through getReturn_info() needs a null
             * check first.
             */
            private ReturnInfoBean return_info;

            public int getDetails_id() {
                return details_id;
            }

            public void setDetails_id(int details_id) {
                this.details_id = details_id;
            }

            public int getProduct_id() {
                return product_id;
            }

            public void setProduct_id(int product_id) {
                this.product_id = product_id;
            }

            public int getExtendid() {
                return extendid;
            }

            public void setExtendid(int extendid) {
                this.extendid = extendid;
            }

            public String getPname() {
                return pname;
            }

            public void setPname(String pname) {
                this.pname = pname;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public String getBrand_name() {
                return brand_name;
            }

            public void setBrand_name(String brand_name) {
                this.brand_name = brand_name;
            }

            public String getPrice_real() {
                return price_real;
            }

            public void setPrice_real(String price_real) {
                this.price_real = price_real;
            }

            public List<String> getAttr() {
                return attr;
            }

            public void setAttr(List<String> attr) {
                this.attr = attr;
            }

            public ReturnInfoBean getReturn_info() {
                return return_info;
            }

            public void setReturn_info(ReturnInfoBean return_info) {
                this.return_info = return_info;
            }

            public static class ReturnInfoBean {
                /**
                 * An int like the return_id that AfterSaleSubmitBean carries after an apply; an
                 * absent value reads as 0.
                 */
                private int return_id;
                private int details_id;
                /**
                 * AfterSaleTimeOutBean.DataBean carries values named return_type, status_supplier,
                 * is_baihui, callback and residue_time, matching this field and
                 * return_status_supplier, is_baihui, return_callback and residue_time here;
                 * nothing in either class copies one into the other.
                 */
                private int return_type;
                private int return_status_supplier;
                private String return_code_number;
                private int return_num;
                private int is_baihui;
                private int return_callback;
                /**
                 * A long, so a value past the int range is held without overflow, unlike
                 * residue_time below.
                 */
                private long return_update_time;
                /**
                 * An int here but a long in AfterSaleTimeOutBean, so moving a value from that
                 * reply into this field needs a cast that cuts values past the int range.
                 */
                private int residue_time;
                /**
                 * Kept as text; no parsing into a number or date happens here.
                 */
                private String time_returns;
                /**
                 * The resend carrier, waybill number and carrier code are three independent
                 * strings, each null until set, and nothing keeps them consistent with each other.
                 */
                private String replace_goods_resend_logistics;
                private String replace_goods_resend_waybill_code_number;
                private String replace_goods_resend_waybill_logistics_code;
                /**
                 * The replacement address keeps province, city and area as names only, unlike
                 * SelectAddressBean.DataBean, which also keeps a numeric id for each.
                 */
                private String replace_goods_address;
                private String replace_goods_province_name;
                private String replace_goods_city_name;
                private String replace_goods_area_name;
                /**
                 * The return shipment uses the same three-string shape as the resend group above,
                 * with its own separate values.
                 */
                private String return_goods_waybill_logistics;
                private String return_goods_waybill_code_number;
                private String return_goods_waybill_logistics_code;

                public int getReturn_id() {
                    return return_id;
                }

                public void setReturn_id(int return_id) {
                    this.return_id = return_id;
                }

                public int getDetails_id() {
                    return details_id;
                }

                public void setDetails_id(int details_id) {
                    this.details_id = details_id;
                }

                public int getReturn_type() {
                    return return_type;
                }

                public void setReturn_type(int return_type) {
                    this.return_type = return_type;
                }

                public int getReturn_status_supplier() {
                    return return_status_supplier;
                }

                public void setReturn_status_supplier(int return_status_supplier) {
                    this.return_status_supplier = return_status_supplier;
                }

                public String getReturn_code_number() {
                    return return_code_number;
                }

                public void setReturn_code_number(String return_code_number) {
                    this.return_code_number = return_code_number;
                }

                public int getReturn_num() {
                    return return_num;
                }

                public void setReturn_num(int return_num) {
                    this.return_num = return_num;
                }

                public int getIs_baihui() {
                    return is_baihui;
                }

                public void setIs_baihui(int is_baihui) {
                    this.is_baihui = is_baihui;
                }

                public int getReturn_callback() {
                    return return_callback;
                }

                public void setReturn_callback(int return_callback) {
                    this.return_callback = return_callback;
                }

                public long getReturn_update_time() {
                    return return_update_time;
                }

                public void setReturn_update_time(long return_update_time) {
                    this.return_update_time = return_update_time;
                }

                /**
                 * Returns int, so a caller that also reads AfterSaleTimeOutBean's long
                 * residue_time must widen this value, not narrow that one, to compare them without
                 * loss.
                 */
                public int getResidue_time() {
                    return residue_time;
                }

                public void setResidue_time(int residue_time) {
                    this.residue_time = residue_time;
                }

                public String getTime_returns() {
                    return time_returns;
                }

                public void setTime_returns(String time_returns) {
                    this.time_returns = time_returns;
                }

                public String getReplace_goods_resend_logistics() {
                    return replace_goods_resend_logistics;
                }

                public void setReplace_goods_resend_logistics(String replace_goods_resend_logistics) {
                    this.replace_goods_resend_logistics = replace_goods_resend_logistics;
                }

                public String getReplace_goods_address() {
                    return replace_goods_address;
                }

                public void setReplace_goods_address(String replace_goods_address) {
                    this.replace_goods_address = replace_goods_address;
                }

                public String getReplace_goods_province_name() {
                    return replace_goods_province_name;
                }

                public void setReplace_goods_province_name(String replace_goods_province_name) {
                    this.replace_goods_province_name = replace_goods_province_name;
                }

                public String getReplace_goods_city_name() {
                    return replace_goods_city_name;
                }

                public void setReplace_goods_city_name(String replace_goods_city_name) {
                    this.replace_goods_city_name = replace_goods_city_name;
                }

                public String getReplace_goods_area_name() {
                    return replace_goods_area_name;
                }

                public void setReplace_goods_area_name(String replace_goods_area_name) {
                    this.replace_goods_area_name = replace_goods_area_name;
                }

                public String getReturn_goods_waybill_logistics() {
                    return return_goods_waybill_logistics;
                }

                public void setReturn_goods_waybill_logistics(String return_goods_waybill_logistics) {
                    this.return_goods_waybill_logistics = return_goods_waybill_logistics;
                }

                public String getReturn_goods_waybill_code_number() {
                    return return_goods_waybill_code_number;
                }

                public void setReturn_goods_waybill_code_number(String return_goods_waybill_code_number) {
                    this.return_goods_waybill_code_number = return_goods_waybill_code_number;
                }

                public String getReturn_goods_waybill_logistics_code() {
                    return return_goods_waybill_logistics_code;
                }

                public void setReturn_goods_waybill_logistics_code(String return_goods_waybill_logistics_code) {
                    this.return_goods_waybill_logistics_code = return_goods_waybill_logistics_code;
                }

                /**
                 * The accessors for two resend waybill fields sit here, after the return-goods
                 * ones, rather than beside their fields; the order has no effect on behaviour.
                 */
                public String getReplace_goods_resend_waybill_code_number() {
                    return replace_goods_resend_waybill_code_number;
                }

                public void setReplace_goods_resend_waybill_code_number(String replace_goods_resend_waybill_code_number) {
                    this.replace_goods_resend_waybill_code_number = replace_goods_resend_waybill_code_number;
                }

                public String getReplace_goods_resend_waybill_logistics_code() {
                    return replace_goods_resend_waybill_logistics_code;
                }

                public void setReplace_goods_resend_waybill_logistics_code(String replace_goods_resend_waybill_logistics_code) {
                    this.replace_goods_resend_waybill_logistics_code = replace_goods_resend_waybill_logistics_code;
                }
            }
        }
    }
}
