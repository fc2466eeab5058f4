/*
 * Holds the address list reply and, in DataBean, each single address; both classes are plain
 * storage with a getter and setter per field and no checks. Both implement Serializable, so a
 * whole reply or one address can be written into an extra and read back.
 */
package com.example.maidumall.address.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of user/get_address: the user's shipping addresses.
 * Serializable because it is passed as the "AllAddressBean" extra.
 */
public class SelectAddressBean implements Serializable {

    /**
     * A boolean with no null state, so a reply without it reads as false.
     */
    private boolean status;
    /**
     * Serializing the outer bean also writes every element of this list, which is why DataBean
     * implements Serializable too; the list object itself must also be serializable, as ArrayList
     * is.
     */
    private List<DataBean> data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One address; passed as the "addressBean", "EditAddress" and "address" extras.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String name;
        private String phone;
        /**
         * Each region is stored twice, as a display name and a numeric id; the setters are
         * independent, so changing a region means setting both or the pair disagrees.
         */
        private String province;
        private int province_id;
        private String city;
        private int city_id;
        private String area;
        private int area_id;
        /** street and number */
        private String address;
        /** 1 = default address */
        private int isdefault;
        /**
         * Defaults to false; being a serialized field, its value travels with the address when it
         * is passed as an extra.
         */
        private boolean checked;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public int getIsdefault() {
            return isdefault;
        }

        public void setIsdefault(int isdefault) {
            this.isdefault = isdefault;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
