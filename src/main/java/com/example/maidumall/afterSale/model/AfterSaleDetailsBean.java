/*
 * Holds a decoded after-sale details response: an envelope with a success flag, a code, a message
 * and one DataBean payload. DataBean carries the record's ids, state codes, amounts, notes,
 * contact and return-address fields, product fields and two string lists. Its getters and setters
 * store and return values and references unchanged. The one method with logic is
 * getType_name(int), which maps a numeric code to a label and also writes that label into the
 * object. Both classes are Serializable, so a whole response can be written with Java
 * serialization as long as every value it holds is serializable.
 */
package com.example.maidumall.afterSale.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing the whole object works only because the data field's type is also Serializable. A
 * non-serializable value held anywhere inside would make writing the outer bean fail with
 * NotSerializableException.
 */
public class AfterSaleDetailsBean implements Serializable {


    /**
     * Primitive fields are false or 0 when never set, so a missing value cannot be told apart from
     * a real false or zero.
     */
    private boolean status;
    private int code;
    private String msg;
    /**
     * Null until a payload is set. Callers must check it before reading any details.
     */
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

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
     * Declared static, so instances can be created and serialized without an outer
     * AfterSaleDetailsBean.
     */
    public static class DataBean implements Serializable{

        private int return_id;
        private int order_id;
        /**
         * Numeric type code. getType_name(int) has labels only for the codes 1 to 5.
         */
        private int type;
        /**
         * There is no plain getter or setter for this field. Only getType_name(int) writes it, so
         * on a new object it stays null until that method is called with a known code.
         */
        private String type_name;
        private int status_supplier;
        private int is_baihui;
        private int callback;
        private int tui_status;
        private int sendstate;
        private String return_code_number;
        private String time_returns;
        /**
         * Amounts such as money and price_real are strings. Callers must parse them before any
         * arithmetic and must handle text that is empty or not a number.
         */
        private String money;
        private String note_supplier;
        private String note_admin;
        private String note_returns;
        private String images;
        private int extend_id;
        private int auto;
        /**
         * update_time is a long while residue_time below is an int. This class does not fix the
         * units of either.
         */
        private long update_time;
        private String person;
        private String phone;
        private int return_num;
        private String price_real;
        private String pname;
        private String return_goods_waybill_logistics;
        private String return_goods_waybill_logistics_code;
        private String return_goods_waybill_code_number;
        private String reason;
        private String return_province;
        /**
         * Typed as Object, so any value can be stored. For serialization to work, that value must
         * itself be serializable.
         */
        private Object return_city;
        private Object return_area;
        private String return_address_info;
        private String return_supplier_contacts;
        private String return_supplier_tel;
        private String return_supplier_phone;
        private Object return_supplier_postcode;
        private String thumbnail;
        private boolean is_red_bag;
        private int refund_type;
        private int residue_time;
        /**
         * The lists are stored and returned by reference, and may be null if never set. A caller
         * that changes a returned list changes this bean too.
         */
        private List<String> pay_form;
        private List<String> attrs;

        /**
         * Reads the argument, not the type field, so the label matches this record only when
         * called with getType(). Each known code from 1 to 5 overwrites type_name with its Chinese
         * label and returns it. Any other code leaves type_name unchanged and returns whatever it
         * already held. For example, getType_name(9) on a new object returns null, but after an
         * earlier getType_name(2) it returns the label for code 2.
         */
        public String getType_name(int type) {
            switch (type) {
                case 1:
                    type_name="退货退款";
                    break;
                case 2:
                    type_name="换货";
                    break;
                case 3:
                    type_name="已发货未收货退款";
                    break;
                case 4:
                    type_name="未发货退款";
                    break;
                case 5:
                    type_name="已发货退款";
                    break;
            }
            // Unknown codes also reach this return, which is how a stale or null label comes out.
            return type_name;
        }

        public int getReturn_id() {
            return return_id;
        }

        public void setReturn_id(int return_id) {
            this.return_id = return_id;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public int getType() {
            return type;
        }

        /**
         * Setting type does not update type_name. The label changes only on the next getType_name
         * call.
         */
        public void setType(int type) {
            this.type = type;
        }


        public int getStatus_supplier() {
            return status_supplier;
        }

        public void setStatus_supplier(int status_supplier) {
            this.status_supplier = status_supplier;
        }

        public int getIs_baihui() {
            return is_baihui;
        }

        public void setIs_baihui(int is_baihui) {
            this.is_baihui = is_baihui;
        }

        public int getCallback() {
            return callback;
        }

        public void setCallback(int callback) {
            this.callback = callback;
        }

        public int getTui_status() {
            return tui_status;
        }

        public void setTui_status(int tui_status) {
            this.tui_status = tui_status;
        }

        public int getSendstate() {
            return sendstate;
        }

        public void setSendstate(int sendstate) {
            this.sendstate = sendstate;
        }

        public String getReturn_code_number() {
            return return_code_number;
        }

        public void setReturn_code_number(String return_code_number) {
            this.return_code_number = return_code_number;
        }

        public String getTime_returns() {
            return time_returns;
        }

        public void setTime_returns(String time_returns) {
            this.time_returns = time_returns;
        }

        /**
         * Returns the raw string, so formatting such as decimal places or currency is up to the
         * caller.
         */
        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getNote_supplier() {
            return note_supplier;
        }

        public void setNote_supplier(String note_supplier) {
            this.note_supplier = note_supplier;
        }

        public String getNote_admin() {
            return note_admin;
        }

        public void setNote_admin(String note_admin) {
            this.note_admin = note_admin;
        }

        public String getNote_returns() {
            return note_returns;
        }

        public void setNote_returns(String note_returns) {
            this.note_returns = note_returns;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public int getExtend_id() {
            return extend_id;
        }

        public void setExtend_id(int extend_id) {
            this.extend_id = extend_id;
        }

        public int getAuto() {
            return auto;
        }

        public void setAuto(int auto) {
            this.auto = auto;
        }

        public long getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(long update_time) {
            this.update_time = update_time;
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

        public int getReturn_num() {
            return return_num;
        }

        public void setReturn_num(int return_num) {
            this.return_num = return_num;
        }

        public String getPrice_real() {
            return price_real;
        }

        public void setPrice_real(String price_real) {
            this.price_real = price_real;
        }

        public String getPname() {
            return pname;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public String getReturn_goods_waybill_logistics() {
            return return_goods_waybill_logistics;
        }

        public void setReturn_goods_waybill_logistics(String return_goods_waybill_logistics) {
            this.return_goods_waybill_logistics = return_goods_waybill_logistics;
        }

        public String getReturn_goods_waybill_logistics_code() {
            return return_goods_waybill_logistics_code;
        }

        public void setReturn_goods_waybill_logistics_code(String return_goods_waybill_logistics_code) {
            this.return_goods_waybill_logistics_code = return_goods_waybill_logistics_code;
        }

        public String getReturn_goods_waybill_code_number() {
            return return_goods_waybill_code_number;
        }

        public void setReturn_goods_waybill_code_number(String return_goods_waybill_code_number) {
            this.return_goods_waybill_code_number = return_goods_waybill_code_number;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getReturn_province() {
            return return_province;
        }

        public void setReturn_province(String return_province) {
            this.return_province = return_province;
        }

        /**
         * May return any object type, so callers must check the type before casting.
         */
        public Object getReturn_city() {
            return return_city;
        }

        public void setReturn_city(Object return_city) {
            this.return_city = return_city;
        }

        public Object getReturn_area() {
            return return_area;
        }

        public void setReturn_area(Object return_area) {
            this.return_area = return_area;
        }

        public String getReturn_address_info() {
            return return_address_info;
        }

        public void setReturn_address_info(String return_address_info) {
            this.return_address_info = return_address_info;
        }

        public String getReturn_supplier_contacts() {
            return return_supplier_contacts;
        }

        public void setReturn_supplier_contacts(String return_supplier_contacts) {
            this.return_supplier_contacts = return_supplier_contacts;
        }

        public String getReturn_supplier_tel() {
            return return_supplier_tel;
        }

        public void setReturn_supplier_tel(String return_supplier_tel) {
            this.return_supplier_tel = return_supplier_tel;
        }

        public String getReturn_supplier_phone() {
            return return_supplier_phone;
        }

        public void setReturn_supplier_phone(String return_supplier_phone) {
            this.return_supplier_phone = return_supplier_phone;
        }

        public Object getReturn_supplier_postcode() {
            return return_supplier_postcode;
        }

        public void setReturn_supplier_postcode(Object return_supplier_postcode) {
            this.return_supplier_postcode = return_supplier_postcode;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        /**
         * The is prefix for boolean getters is added to the field name is_red_bag, which gives
         * this doubled name.
         */
        public boolean isIs_red_bag() {
            return is_red_bag;
        }

        public void setIs_red_bag(boolean is_red_bag) {
            this.is_red_bag = is_red_bag;
        }

        public int getRefund_type() {
            return refund_type;
        }

        public void setRefund_type(int refund_type) {
            this.refund_type = refund_type;
        }

        public int getResidue_time() {
            return residue_time;
        }

        public void setResidue_time(int residue_time) {
            this.residue_time = residue_time;
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<String> getPay_form() {
            return pay_form;
        }

        public void setPay_form(List<String> pay_form) {
            this.pay_form = pay_form;
        }

        public List<String> getAttrs() {
            return attrs;
        }

        /**
         * Stores the caller's list without copying it, so later changes the caller makes to that
         * list show up here.
         */
        public void setAttrs(List<String> attrs) {
            this.attrs = attrs;
        }
    }
}
