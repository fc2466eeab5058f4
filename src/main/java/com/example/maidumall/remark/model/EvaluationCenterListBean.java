/*
 * Holds one page of remark_list rows. EvaluationCenterFragment parses it with fastjson and reads
 * its fields in a fixed order. status comes first, then data, whose current_page and last_page
 * decide whether load-more stays on. Each row carries the id and image the 待评价 tab sends on to the
 * submit screen. The nested remark holds the review fields. The underscored accessor names keep
 * the reply's key spelling, which is what lets fastjson match them.
 */
package com.example.maidumall.remark.model;

import java.util.List;

/** Reply of order/remark_list: one page of bought items, waiting for or holding the user's review. */
public class EvaluationCenterListBean {
    /**
     * The fragment checks this before touching data. On false it reads only msg.
     */
    private boolean status;
    /**
     * Shown as a toast by the fragment when status is false.
     */
    private String msg;
    private DataBeanX data;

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

    /**
     * The fragment reads this without a null check once status is true.
     */
    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        /**
         * The fragment stores this as currentPage and asks for currentPage + 1 on load-more.
         */
        private int current_page;
        /**
         * Load-more stays enabled while current_page is below this, e.g. 2 of 5 allows it and 5 of
         * 5 turns it off.
         */
        private int last_page;
        /**
         * Appended to the fragment's list, or put in place of it when the page is 1.
         */
        private List<DataBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            /**
             * Sent to SubmitEvaluationActivity as the "details_id" extra when a 待评价 row is
             * submitted.
             */
            private int details_id;
            private String pname;
            private String brand_name;
            private String attr;
            /**
             * Sent with the same tap as the "goods_img" extra.
             */
            private String image;
            private RemarkBean remark;

            public int getDetails_id() {
                return details_id;
            }

            public void setDetails_id(int details_id) {
                this.details_id = details_id;
            }

            public String getPname() {
                return pname;
            }

            public void setPname(String pname) {
                this.pname = pname;
            }

            public String getBrand_name() {
                return brand_name;
            }

            public void setBrand_name(String brand_name) {
                this.brand_name = brand_name;
            }

            public String getAttr() {
                return attr;
            }

            public void setAttr(String attr) {
                this.attr = attr;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public RemarkBean getRemark() {
                return remark;
            }

            public void setRemark(RemarkBean remark) {
                this.remark = remark;
            }

            /** The user's review; score_product is text such as "5.0". */
            public static class RemarkBean {
                private int anonymous;
                private String score_note;
                /**
                 * A single string, where GoodsRemarkBean carries its images as a List<String>.
                 */
                private String score_images;
                /**
                 * Text, so a caller must parse it for a number, e.g. Float.parseFloat("4.0") gives
                 * 4.0f.
                 */
                private String score_product;

                public int getAnonymous() {
                    return anonymous;
                }

                public void setAnonymous(int anonymous) {
                    this.anonymous = anonymous;
                }

                public String getScore_note() {
                    return score_note;
                }

                public void setScore_note(String score_note) {
                    this.score_note = score_note;
                }

                public String getScore_images() {
                    return score_images;
                }

                public void setScore_images(String score_images) {
                    this.score_images = score_images;
                }

                public String getScore_product() {
                    return score_product;
                }

                public void setScore_product(String score_product) {
                    this.score_product = score_product;
                }
            }
        }
    }
}
