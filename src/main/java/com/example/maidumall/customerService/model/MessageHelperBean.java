/*
 * Holder of status, msg and a single DataBean that wraps the assistant's greeting text. There is
 * no logic beyond getters and setters.
 */
package com.example.maidumall.customerService.model;

/** Reply of notices/helper_first_message: the mall assistant's greeting. */
public class MessageHelperBean {
    private boolean status;
    private String msg;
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
     * data is one object holding just the message string, unlike the list-shaped customer-service
     * replies.
     */
    public static class DataBean {
        private String message;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
