package com.example.maidumall.login.model;

/**
 * Reply of login: data is the token sent as the "token" header afterwards.
 */
public class LoginBean {

    private boolean status;
    private String msg;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
