/*
 * Carries only a status flag and a message, with no data payload to read after submitting.
 */
package com.example.maidumall.remark.model;

/** Reply of order/remark_store. */
public class SubmitEvaluationBean {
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
