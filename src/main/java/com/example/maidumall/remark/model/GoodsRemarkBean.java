/*
 * Holds one page of a product's reviews. The top level carries status and message. DataBeanX pairs
 * the good-review share with a nested page object. That page object gives last_page and the rows.
 * Each row holds its images as a list, an optional video, the author in UserBean and the like
 * state.
 */
package com.example.maidumall.remark.model;

import java.util.List;

/** Reply of goods/detail_evaluate_list: one page of a product's reviews and its share of good reviews. */
public class GoodsRemarkBean {
    private boolean status;
    private String msg;
    /**
     * Null when status is false and the reply has no data; check status first.
     */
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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        /**
         * Text, not a number, so it shows exactly as the reply formats it. Arithmetic needs a
         * parse first.
         */
        private String good_remark;
        /**
         * Holds the paging and the rows one level below the share, so both come from one reply.
         */
        private RemarkBean remark;

        public String getGood_remark() {
            return good_remark;
        }

        public void setGood_remark(String good_remark) {
            this.good_remark = good_remark;
        }

        public RemarkBean getRemark() {
            return remark;
        }

        public void setRemark(RemarkBean remark) {
            this.remark = remark;
        }

        public static class RemarkBean {
            /**
             * No current_page is sent, so a pager must track the page it requested and stop when
             * that reaches this value.
             */
            private int last_page;
            private List<DataBean> data;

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

            /** One review; goods tells whether the user has liked it, score_product is text such as "5.0". */
            public static class DataBean {
                private int id;
                /**
                 * A list, unlike EvaluationCenterListBean's single score_images string. It may be
                 * null when a review has no images.
                 */
                private List<String> imgs;
                /**
                 * One string, not a list, so a review holds at most one video.
                 */
                private String score_video;
                /**
                 * An int, not a boolean; compare it with a number to decide whether to hide the
                 * author.
                 */
                private int anonymous;
                /**
                 * The author's picture and nickname sit in their own object, so a reader goes
                 * through getUser() first.
                 */
                private UserBean user;
                /**
                 * Text, so the time shows as the reply formats it; sorting by it means parsing
                 * first.
                 */
                private String addtime;
                private String attrname;
                private String score_note;
                /**
                 * An int count, 0 if the reply leaves it out.
                 */
                private int clicknum;
                /**
                 * A boolean named goods gets the accessor isGoods, so the property name stays
                 * "goods" as in the reply.
                 */
                private boolean goods;
                private String score_product;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public List<String> getImgs() {
                    return imgs;
                }

                public void setImgs(List<String> imgs) {
                    this.imgs = imgs;
                }

                public String getScore_video() {
                    return score_video;
                }

                public void setScore_video(String score_video) {
                    this.score_video = score_video;
                }

                public int getAnonymous() {
                    return anonymous;
                }

                public void setAnonymous(int anonymous) {
                    this.anonymous = anonymous;
                }

                public UserBean getUser() {
                    return user;
                }

                public void setUser(UserBean user) {
                    this.user = user;
                }

                public String getAddtime() {
                    return addtime;
                }

                public void setAddtime(String addtime) {
                    this.addtime = addtime;
                }

                public String getAttrname() {
                    return attrname;
                }

                public void setAttrname(String attrname) {
                    this.attrname = attrname;
                }

                public String getScore_note() {
                    return score_note;
                }

                public void setScore_note(String score_note) {
                    this.score_note = score_note;
                }

                public int getClicknum() {
                    return clicknum;
                }

                public void setClicknum(int clicknum) {
                    this.clicknum = clicknum;
                }

                /**
                 * Flip it together with clicknum if a like is changed locally, so the two keep
                 * agreeing.
                 */
                public boolean isGoods() {
                    return goods;
                }

                public void setGoods(boolean goods) {
                    this.goods = goods;
                }

                public String getScore_product() {
                    return score_product;
                }

                public void setScore_product(String score_product) {
                    this.score_product = score_product;
                }

                public static class UserBean {
                    /**
                     * Text taken from the reply as is; loading the picture is left to the caller.
                     */
                    private String imgpath;
                    private String nickname;

                    public String getImgpath() {
                        return imgpath;
                    }

                    public void setImgpath(String imgpath) {
                        this.imgpath = imgpath;
                    }

                    public String getNickname() {
                        return nickname;
                    }

                    public void setNickname(String nickname) {
                        this.nickname = nickname;
                    }
                }
            }
        }
    }
}
