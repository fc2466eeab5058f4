/*
 * Holds the preview reply: status, msg and one DataBean that combines the voucher balance, one
 * AddressBean and a list of lists of DetailBean lines. The outer list index picks a supplier group
 * and the inner list holds that group's lines, each of which also names its supplier in
 * supplierid. Each line may carry an ActiveBean with its red bag multiple. No method computes
 * anything, so totals come from the caller, e.g. lines of "19.90" × 3 and "5.00" × 2 add up to
 * 69.70 before freight.
 */
package com.example.maidumall.order.model;

import java.util.List;

/**
 * Reply of order/get_order: the order preview (address, goods per supplier, voucher balance).
 */
public class GetOrderBean {

    private boolean status;
    private String msg;
    /**
     * Null until set; check it for null before walking address or detail.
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
     * Preview data.
     */
    public static class DataBean {

        /** voucher balance, shown only */
        private String user_lock_money;
        /** province "0" means no address yet */
        private AddressBean address;
        /** one inner list per supplier group */
        private List<List<DetailBean>> detail;

        public String getUser_lock_money() {
            return user_lock_money;
        }

        public void setUser_lock_money(String user_lock_money) {
            this.user_lock_money = user_lock_money;
        }

        public AddressBean getAddress() {
            return address;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        /**
         * Returns the stored list itself, so changes made through it reach this object;
         * detail.get(0).get(1) is the second line of the first group.
         */
        public List<List<DetailBean>> getDetail() {
            return detail;
        }

        public void setDetail(List<List<DetailBean>> detail) {
            this.detail = detail;
        }

        /**
         * Shipping address of the order.
         */
        public static class AddressBean {

            /**
             * Address record id; it stays 0 until set, as do the three *_id ints below that pair
             * with the province, city and area names.
             */
            private int id;
            /**
             * Text, so the no-address check compares strings: "0".equals(province) works even on a
             * null province, where == would compare references.
             */
            private String province;
            private int province_id;
            private String city;
            private int city_id;
            private String area;
            private int area_id;
            private String address;
            private String name;
            private String phone;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public int getProvince_id() {
                return province_id;
            }

            public void setProvince_id(int province_id) {
                this.province_id = province_id;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public int getCity_id() {
                return city_id;
            }

            public void setCity_id(int city_id) {
                this.city_id = city_id;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public int getArea_id() {
                return area_id;
            }

            public void setArea_id(int area_id) {
                this.area_id = area_id;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }

        /**
         * One product line of a supplier group.
         */
        public static class DetailBean {

            /**
             * Repeats the group's supplier on every line, so a line can be matched to its freight
             * without knowing which inner list holds it.
             */
            private int supplierid;
            private int extendid;
            /**
             * Quantity; a line total is real_total × num, e.g. "12.00" × 2 = 24.00.
             */
            private int num;
            /** unit price */
            private String real_total;
            private String image;
            private String name;
            /**
             * attr_group and label are lists of text that stay null until set; iterate them only
             * after a null check.
             */
            private List<String> attr_group;
            private List<String> label;
            /**
             * Null until set, so check it before reading multiple.
             */
            private ActiveBean active;

            public int getSupplierid() {
                return supplierid;
            }

            public void setSupplierid(int supplierid) {
                this.supplierid = supplierid;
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

            public String getReal_total() {
                return real_total;
            }

            public void setReal_total(String real_total) {
                this.real_total = real_total;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<String> getAttr_group() {
                return attr_group;
            }

            public void setAttr_group(List<String> attr_group) {
                this.attr_group = attr_group;
            }

            public List<String> getLabel() {
                return label;
            }

            public void setLabel(List<String> label) {
                this.label = label;
            }

            public ActiveBean getActive() {
                return active;
            }

            public void setActive(ActiveBean active) {
                this.active = active;
            }

            /**
             * Red bag activity of the product.
             */
            public static class ActiveBean {

                /** red bag multiple, below 1 = no red bag */
                private int multiple;
                /**
                 * Decimal text, to be parsed before use; it matters only when multiple is 1 or
                 * more.
                 */
                private String red_money;

                public int getMultiple() {
                    return multiple;
                }

                public void setMultiple(int multiple) {
                    this.multiple = multiple;
                }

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
