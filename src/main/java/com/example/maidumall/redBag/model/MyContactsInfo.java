/*
 * Holds one contact's name and phone number. Both getters return an empty string instead of null,
 * so callers can use the values without null checks.
 */
package com.example.maidumall.redBag.model;

public class MyContactsInfo {
    /**
     * 通信录联系人姓名
     */
    private String name;
    /**
     * 手机号码
     */
    private String phone;

    @Override
    public String toString() {
        return "MyContactsInfo{" +
                "name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                '}';
    }

    public String getName() {
        return name==null?"":name;
    }

    public void setName(String name) {

        this.name = name;
    }

    public String getPhone() {
        return phone==null?"":phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
