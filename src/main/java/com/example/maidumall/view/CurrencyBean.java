package com.example.maidumall.view;

/**
 * The server's generic reply {status, msg}: whether the call worked and a message to show.
 */
public class CurrencyBean {

    private boolean status;
    private String msg;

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
}
