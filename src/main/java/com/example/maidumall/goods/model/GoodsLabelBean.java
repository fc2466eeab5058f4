/*
 * Holds the label reply: status, message and the list of labels, each with an id, a name and a
 * client-side selection flag. The setters store what they get without checks.
 */
package com.example.maidumall.goods.model;

import java.util.List;

/**
 * Reply of goods/get_promise_label: the service labels that filter the goods list.
 */
public class GoodsLabelBean {

    private boolean status;
    private String msg;
    /**
     * Null until set; a reply without data leaves no labels to iterate.
     */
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

        private int label_id;
        private String label_name;
        /**
         * Client-side selection flag; the server does not send it.
         */
        private boolean check;

        public int getLabel_id() {
            return label_id;
        }

        public void setLabel_id(int label_id) {
            this.label_id = label_id;
        }

        public String getLabel_name() {
            return label_name;
        }

        public void setLabel_name(String label_name) {
            this.label_name = label_name;
        }

        public boolean isCheck() {
            return check;
        }

        /**
         * check starts false for every new label object, so labels from a fresh reply carry no
         * earlier selection; only callers change it.
         */
        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
