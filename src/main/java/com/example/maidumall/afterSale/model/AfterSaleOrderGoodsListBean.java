/*
 * Holds the response listing ordered goods that can go into after-sales. A status flag, a numeric
 * code and a message wrap a DataBean, which splits the goods into two lists. Items in returns
 * carry a ReturnInfoBean with their after-sale record, and items in unreturns carry only the
 * product fields. Every class in the tree implements Serializable, so a single node such as one
 * UnreturnsBean can travel as an Intent extra; the list adapter in this package does exactly that
 * when its button is tapped. All the classes are plain mutable holders, filled through setters or
 * through the all-argument constructors. Only the logistics and replacement-address getters of
 * ReturnInfoBean change what they return, turning null into an empty string.
 */
package com.example.maidumall.afterSale.model;

import java.io.Serializable;
import java.util.List;

/**
 * 可申请售后的产品清单
 *
 */
public class AfterSaleOrderGoodsListBean implements Serializable{


    /**
     * Success flag of the response, kept separately from code. Nothing here ties the two values
     * together, so callers read each one as it was set.
     */
    private boolean status;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Numeric result code; as an int it defaults to 0 when never set, so an unset code cannot be
     * told apart from a code of 0.
     */
    private int code;
    /**
     * Message of the response, returned exactly as stored, so it may be null.
     */
    private String msg;
    /**
     * Payload holding both goods lists. It stays null until setData is called, so callers of
     * getData must be ready for null.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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
     * Splits the order's goods into two lists whose item classes share the same product fields:
     * returns items carry an after-sale record and unreturns items do not. Either list is null
     * until it is set. The two lists are independent, and nothing here checks that an item appears
     * in only one of them.
     */
    public static class DataBean implements Serializable {
        private List<ReturnsBean> returns;
        private List<UnreturnsBean> unreturns;

        /**
         * Returns the stored list itself rather than a copy, so changes made through it change
         * this bean.
         */
        public List<ReturnsBean> getReturns() {
            return returns;
        }

        public void setReturns(List<ReturnsBean> returns) {
            this.returns = returns;
        }

        public List<UnreturnsBean> getUnreturns() {
            return unreturns;
        }

        public void setUnreturns(List<UnreturnsBean> unreturns) {
            this.unreturns = unreturns;
        }


        /**
         * One ordered product with no after-sale record yet. The apply-for-after-sale adapter
         * shows these items and passes the tapped one on to the next screen as a Serializable
         * extra. Because of that, the runtime list held in attr must be serializable too, or
         * putting the item into an Intent fails.
         */
        public static class UnreturnsBean implements Serializable{

            /**
             * Identifiers of the order line, the product and extendid, stored exactly as given.
             * Unset int fields read as 0.
             */
            private int details_id;
            private int product_id;
            private int extendid;
            /**
             * Quantity of the item. The adapter shows it after a requested-quantity label, so 2
             * appears as that label followed by "2".
             */
            private int num;
            private String pname;
            private String thumbnail;
            private String brand_name;
            /**
             * The price is kept as text rather than a number, so it is shown exactly as received,
             * and any arithmetic on it needs parsing first.
             */
            private String price_real;
            /**
             * Attribute labels of the product. The adapter joins them with commas, so ["Red",
             * "XL"] shows as "Red,XL". Guava's Joiner without useForNull rejects null, so both the
             * list and every element must be non-null when a row binds.
             */
            private List<String> attr;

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

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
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
        }

        /**
         * Carries the same product fields as UnreturnsBean plus return_info, the after-sale record
         * already opened for this item. The two classes share no base type, so a field added to
         * one has to be added to the other by hand if both should carry it.
         */
        public static class ReturnsBean implements Serializable{

            private int details_id;
            private int product_id;
            private int extendid;
            private int num;
            private String pname;
            private String thumbnail;
            private String brand_name;
            private String price_real;
            /**
             * After-sale record for this item; it is null until set by the constructor or by
             * setReturn_info.
             */
            private ReturnInfoBean return_info;
            private List<String> attr;

            /**
             * Leaves every int at 0 and every reference at null, so the bean can be filled through
             * its setters.
             */
            public ReturnsBean() {
            }

            /**
             * Sets all ten fields positionally, in declaration order. The lists and return_info
             * are stored by reference, so later changes to the passed objects show through this
             * bean.
             */
            public ReturnsBean(int details_id, int product_id, int extendid, int num, String pname, String thumbnail, String brand_name, String price_real, ReturnInfoBean return_info, List<String> attr) {
                this.details_id = details_id;
                this.product_id = product_id;
                this.extendid = extendid;
                this.num = num;
                this.pname = pname;
                this.thumbnail = thumbnail;
                this.brand_name = brand_name;
                this.price_real = price_real;
                this.return_info = return_info;
                this.attr = attr;
            }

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

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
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

            public ReturnInfoBean getReturn_info() {
                return return_info;
            }

            public void setReturn_info(ReturnInfoBean return_info) {
                this.return_info = return_info;
            }

            public List<String> getAttr() {
                return attr;
            }

            public void setAttr(List<String> attr) {
                this.attr = attr;
            }

            /**
             * After-sale record of one order line: ids, type and state codes, quantity, refund
             * amount, timing, and the logistics details for sending goods back and for shipping a
             * replacement. Its ten logistics and replacement-address getters never return null.
             * Every other reference getter returns the stored value as it is, which may be null.
             */
            public static class ReturnInfoBean implements Serializable{

                /**
                 * return_id identifies this record, and details_id repeats the order line id also
                 * held by the enclosing ReturnsBean. Nothing here keeps the two details_id values
                 * in step.
                 */
                private int return_id;
                private int details_id;
                private int return_type;
                /**
                 * Declared as Object rather than a number or a string, so callers must check the
                 * runtime type before using the value.
                 */
                private Object return_state;
                private int return_status_supplier;
                private String return_code_number;
                private int return_num;
                /**
                 * Stored as received; no range is enforced for this int or for return_callback.
                 */
                private int is_baihui;
                private int return_callback;
                /**
                 * Refund amount kept as text, like the price fields, so it needs parsing before
                 * any arithmetic.
                 */
                private String return_money;
                private long return_update_time;
                /**
                 * Kept as a long. The all-argument constructor can only fill it from an int, while
                 * setResidue_time accepts a full long.
                 */
                private long residue_time;
                private String time_returns;

                public ReturnInfoBean() {
                }

                /**
                 * Sets all twenty-three fields positionally. residue_time is passed as an int and
                 * widened to the long field, so values outside the int range can only be set
                 * through setResidue_time. Many neighbouring parameters are Strings, so swapping
                 * two of them still compiles; callers must keep the exact order.
                 */
                public ReturnInfoBean(int return_id, int details_id, int return_type, Object return_state, int return_status_supplier, String return_code_number, int return_num, int is_baihui, int return_callback, String return_money, long return_update_time, int residue_time, String time_returns, String replace_goods_resend_logistics, String replace_goods_resend_waybill_code_number, String replace_goods_resend_waybill_logistics_code, String replace_goods_address, String replace_goods_province_name, String replace_goods_city_name, String replace_goods_area_name, String return_goods_waybill_logistics, String return_goods_waybill_code_number, String return_goods_waybill_logistics_code) {
                    this.return_id = return_id;
                    this.details_id = details_id;
                    this.return_type = return_type;
                    this.return_state = return_state;
                    this.return_status_supplier = return_status_supplier;
                    this.return_code_number = return_code_number;
                    this.return_num = return_num;
                    this.is_baihui = is_baihui;
                    this.return_callback = return_callback;
                    this.return_money = return_money;
                    this.return_update_time = return_update_time;
                    this.residue_time = residue_time;
                    this.time_returns = time_returns;
                    this.replace_goods_resend_logistics = replace_goods_resend_logistics;
                    this.replace_goods_resend_waybill_code_number = replace_goods_resend_waybill_code_number;
                    this.replace_goods_resend_waybill_logistics_code = replace_goods_resend_waybill_logistics_code;
                    this.replace_goods_address = replace_goods_address;
                    this.replace_goods_province_name = replace_goods_province_name;
                    this.replace_goods_city_name = replace_goods_city_name;
                    this.replace_goods_area_name = replace_goods_area_name;
                    this.return_goods_waybill_logistics = return_goods_waybill_logistics;
                    this.return_goods_waybill_code_number = return_goods_waybill_code_number;
                    this.return_goods_waybill_logistics_code = return_goods_waybill_logistics_code;
                }

                private String replace_goods_resend_logistics; // 换货重发的物流公司名称
                private String replace_goods_resend_waybill_code_number; // 换货重发的运单号码
                private String replace_goods_resend_waybill_logistics_code; // 换货重发的物流单号
                private String replace_goods_address; // 换货重发的收货具体地址
                private String replace_goods_province_name; // 换货重发的收货省份
                private String replace_goods_city_name; // 换货重发的收货城市
                private String replace_goods_area_name; // 换货重发的收货县、区
                private String return_goods_waybill_logistics; // 退货物流公司
                private String return_goods_waybill_code_number; // 退货物流单号
                private String return_goods_waybill_logistics_code; // 退货申请物流运单编号

                public String getTime_returns() {
                    return time_returns;
                }

                public void setTime_returns(String time_returns) {
                    this.time_returns = time_returns;
                }

                /**
                 * Builds one display address by joining province, city, area and street address
                 * with no separator. Each part goes through its null-safe getter, so a missing
                 * part adds nothing. For example, province "P", city "C", area null and address
                 * "12 Road" give "PC12 Road", and four null parts give an empty string, never the
                 * text "null".
                 */
                public String getReplace_goods_address_details() {
                    return getReplace_goods_province_name() + getReplace_goods_city_name() + getReplace_goods_area_name() + getReplace_goods_address();
                }

                public String getReplace_goods_address() {
                    // Maps null to an empty string, so concatenation and setText never show the
                    // text "null". The other replacement-address and logistics getters below
                    // follow the same rule.
                    return replace_goods_address == null ? "" : replace_goods_address;
                }

                public void setReplace_goods_address(String replace_goods_address) {
                    this.replace_goods_address = replace_goods_address;
                }

                public String getReplace_goods_province_name() {
                    return replace_goods_province_name == null ? "" : replace_goods_province_name;
                }

                public void setReplace_goods_province_name(String replace_goods_province_name) {
                    this.replace_goods_province_name = replace_goods_province_name;
                }

                public String getReplace_goods_city_name() {
                    return replace_goods_city_name == null ? "" : replace_goods_city_name;
                }

                public void setReplace_goods_city_name(String replace_goods_city_name) {
                    this.replace_goods_city_name = replace_goods_city_name;
                }

                public String getReplace_goods_area_name() {
                    return replace_goods_area_name == null ? "" : replace_goods_area_name;
                }

                public void setReplace_goods_area_name(String replace_goods_area_name) {
                    this.replace_goods_area_name = replace_goods_area_name;
                }

                /**
                 * The replacement-shipment logistics getters are null-safe in the same way as the
                 * address getters.
                 */
                public String getReplace_goods_resend_logistics() {
                    return replace_goods_resend_logistics == null ? "" : replace_goods_resend_logistics;
                }

                public void setReplace_goods_resend_logistics(String replace_goods_resend_logistics) {
                    this.replace_goods_resend_logistics = replace_goods_resend_logistics;
                }

                public String getReplace_goods_resend_waybill_code_number() {
                    return replace_goods_resend_waybill_code_number == null ? "" : replace_goods_resend_waybill_code_number;
                }

                public void setReplace_goods_resend_waybill_code_number(String replace_goods_resend_waybill_code_number) {
                    this.replace_goods_resend_waybill_code_number = replace_goods_resend_waybill_code_number;
                }

                public String getReplace_goods_resend_waybill_logistics_code() {
                    return replace_goods_resend_waybill_logistics_code == null ? "" : replace_goods_resend_waybill_logistics_code;
                }

                public void setReplace_goods_resend_waybill_logistics_code(String replace_goods_resend_waybill_logistics_code) {
                    this.replace_goods_resend_waybill_logistics_code = replace_goods_resend_waybill_logistics_code;
                }

                /**
                 * The return-shipment logistics getters are also null-safe, which matters when
                 * their values are shown directly in text views.
                 */
                public String getReturn_goods_waybill_logistics() {
                    return return_goods_waybill_logistics == null ? "" : return_goods_waybill_logistics;
                }

                public void setReturn_goods_waybill_logistics(String return_goods_waybill_logistics) {
                    this.return_goods_waybill_logistics = return_goods_waybill_logistics;
                }

                public String getReturn_goods_waybill_code_number() {
                    return return_goods_waybill_code_number == null ? "" : return_goods_waybill_code_number;
                }

                public void setReturn_goods_waybill_code_number(String return_goods_waybill_code_number) {
                    this.return_goods_waybill_code_number = return_goods_waybill_code_number;
                }

                public String getReturn_goods_waybill_logistics_code() {
                    return return_goods_waybill_logistics_code == null ? "" : return_goods_waybill_logistics_code;
                }

                public void setReturn_goods_waybill_logistics_code(String return_goods_waybill_logistics_code) {
                    this.return_goods_waybill_logistics_code = return_goods_waybill_logistics_code;
                }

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

                public Object getReturn_state() {
                    return return_state;
                }

                public void setReturn_state(Object return_state) {
                    this.return_state = return_state;
                }

                public int getReturn_status_supplier() {
                    return return_status_supplier;
                }

                public void setReturn_status_supplier(int return_status_supplier) {
                    this.return_status_supplier = return_status_supplier;
                }

                /**
                 * Unlike the logistics getters, this getter and getReturn_money return null when
                 * the value is unset.
                 */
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

                public String getReturn_money() {
                    return return_money;
                }

                public void setReturn_money(String return_money) {
                    this.return_money = return_money;
                }

                public long getReturn_update_time() {
                    return return_update_time;
                }

                public void setReturn_update_time(long return_update_time) {
                    this.return_update_time = return_update_time;
                }

                /**
                 * Read as a long, even though the all-argument constructor accepts only an int for
                 * this value.
                 */
                public long getResidue_time() {
                    return residue_time;
                }

                public void setResidue_time(long residue_time) {
                    this.residue_time = residue_time;
                }
            }
        }
    }

}
