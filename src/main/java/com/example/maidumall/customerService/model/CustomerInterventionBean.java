/*
 * Plain holder for a status flag, a message and a single DataBean describing one intervention
 * case. The case carries the reason type and text, a return note, a contact phone and person, the
 * media, and a supplier status number. The class has only getters and setters, with no parsing or
 * checks of its own.
 */
package com.example.maidumall.customerService.model;

/** Reply of customer_service/get_intervenes: the case summary shown in the intervention form. */
public class CustomerInterventionBean {
    private boolean status;
    private String msg;
    /**
     * data is one object, not a list, because the reply describes a single case.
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
     * All fields keep the reply's snake_case names, and the getters and setters follow them, such
     * as getType_reason.
     */
    public static class DataBean {
        private String type_reason;
        private String reason;
        private String note_returns;
        private String phone;
        private String person;
        /**
         * images and video are each one String rather than a list. Any splitting into several
         * files happens outside this class.
         */
        private String images;
        private String video;
        /**
         * An int rather than a String, so it stays 0 when never set.
         */
        private int status_supplier;

        public String getType_reason() {
            return type_reason;
        }

        public void setType_reason(String type_reason) {
            this.type_reason = type_reason;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getNote_returns() {
            return note_returns;
        }

        public void setNote_returns(String note_returns) {
            this.note_returns = note_returns;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPerson() {
            return person;
        }

        public void setPerson(String person) {
            this.person = person;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public int getStatus_supplier() {
            return status_supplier;
        }

        public void setStatus_supplier(int status_supplier) {
            this.status_supplier = status_supplier;
        }
    }
}
