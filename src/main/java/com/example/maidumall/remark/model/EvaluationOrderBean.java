/*
 * Holds one order's items that still await a review, as a status flag, a message and a data
 * object. The data object wraps a single list of rows. Each row has only image, name, attribute
 * and brand, all as text.
 */
package com.example.maidumall.remark.model;

import java.util.List;

/** Reply of order/remark_list_from_order: the items of one order not reviewed yet. */
public class EvaluationOrderBean {
    private boolean status;
    private String msg;
    /**
     * Null when the reply has no data object; check status first.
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

    public static class DataBean {
        /**
         * Null when the reply leaves the list out. An empty list, by contrast, means the order has
         * nothing left to review.
         */
        private List<UnmarkBean> unmark;

        public List<UnmarkBean> getUnmark() {
            return unmark;
        }

        public void setUnmark(List<UnmarkBean> unmark) {
            this.unmark = unmark;
        }

        /**
         * Has no id field, unlike EvaluationCenterListBean's rows, so a row here carries no
         * details_id to pass to the submit screen.
         */
        public static class UnmarkBean {
            private String image;
            private String pname;
            private String attr;
            private String brand_name;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getPname() {
                return pname;
            }

            public void setPname(String pname) {
                this.pname = pname;
            }

            public String getAttr() {
                return attr;
            }

            public void setAttr(String attr) {
                this.attr = attr;
            }

            public String getBrand_name() {
                return brand_name;
            }

            public void setBrand_name(String brand_name) {
                this.brand_name = brand_name;
            }
        }
    }
}
