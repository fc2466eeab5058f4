package com.example.maidumall.goods.model;

import java.util.List;

/**
 * Reply of seckill/screenings: the sessions in order ended, selling, upcoming...
 */
public class FlashSaleLabelBean {

    private boolean status;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Session start as text, e.g. "2020-12-17 10:00"; the tab shows it from index 5.
         */
        private String date;
        /**
         * Whether the session has goods.
         */
        private boolean is_has;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public boolean isIs_has() {
            return is_has;
        }

        public void setIs_has(boolean is_has) {
            this.is_has = is_has;
        }
    }
}
