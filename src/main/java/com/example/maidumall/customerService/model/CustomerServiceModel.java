package com.example.maidumall.customerService.model;

/**
 * One stored customer-service conversation: the JSON list of its messages, kept per order id (-1 for the mall helper).
 */
public class CustomerServiceModel {

    private Long id;
    private int orderId;
    private String meessageJsonData;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getMeessageJsonData() {
        return meessageJsonData;
    }

    public void setMeessageJsonData(String meessageJsonData) {
        this.meessageJsonData = meessageJsonData;
    }
}
