/*
 * Holds one browsed-product record: two ids, a shop code, a name, price text, an image URL, a
 * multiple and red_money, with a getter and setter for each field. The nine-argument constructor
 * sets every field in declared order. The empty constructor leaves the object fields and id null
 * and the int fields at 0, for code that fills them through setters. LookHistoryAdapter reads the
 * name, image and real_total fields.
 */
package com.example.maidumall.goods.model;

public class LookHistoryModel {

    /**
     * Boxed Long, so unlike the int ids it can be null when no value is set.
     */
    private Long id;
    private int productid;
    private int extendid;
    private String shopcode;
    private String name;
    /**
     * Price is kept as text. LookHistoryAdapter prefixes it with a currency sign for display.
     */
    private String real_total;
    private String image;
    private int multiple;
    private String red_money;

    public LookHistoryModel(Long id, int productid, int extendid, String shopcode, String name, String real_total, String image, int multiple, String red_money) {
        this.id = id;
        this.productid = productid;
        this.extendid = extendid;
        this.shopcode = shopcode;
        this.name = name;
        this.real_total = real_total;
        this.image = image;
        this.multiple = multiple;
        this.red_money = red_money;
    }

    public LookHistoryModel() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getProductid() {
        return productid;
    }

    public void setProductid(int productid) {
        this.productid = productid;
    }

    public int getExtendid() {
        return extendid;
    }

    public void setExtendid(int extendid) {
        this.extendid = extendid;
    }

    public String getShopcode() {
        return shopcode;
    }

    public void setShopcode(String shopcode) {
        this.shopcode = shopcode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
