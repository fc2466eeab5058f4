/*
 * Holds the product-page reply as nested plain objects. The outer bean has a status and a message,
 * and DataBean carries the product, the favourite flag, the comment summary, the latest comments
 * and an optional flash-sale session. ProductBean holds the prices as text, the stock, the media,
 * and two lists that work as a pair: attr, the option groups with their options, and attrmin, one
 * default option per group, matched by openid. Getters return the stored objects themselves, so a
 * change made through a returned list or TypeBean is seen by every later reader of the same bean.
 * No setter checks or copies its input.
 */
package com.example.maidumall.goods.model;

import java.util.List;

/**
 * Reply of goods/details: the product page data, including the attribute groups used by SkuPop.
 */
public class GoodsDetailsBean {

    /**
     * Stays false, and msg and data stay null, until set; check status and data before reading the
     * product.
     */
    private boolean status;
    private String msg;
    /**
     * Null when the reply carries no data object, so getData().getProduct() would throw a
     * NullPointerException.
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
         * Null until set; every product field below is reached through it.
         */
        private ProductBean product;
        /**
         * Whether the user has this product among the favourites (the star button).
         */
        private boolean is_collection;
        /**
         * Number of comments, for goods_comments_num.
         */
        private int remark_count;
        /**
         * Share of good comments in percent, for goods_comments_rate.
         */
        private String good_remark;
        /**
         * The latest comments shown on the page.
         */
        private List<RemarkBean> remark;
        /**
         * Flash-sale session (seckill/goods_details only), times in seconds.
         */
        private ScreeningBean screening;

        public ProductBean getProduct() {
            return product;
        }

        public void setProduct(ProductBean product) {
            this.product = product;
        }

        public boolean isIs_collection() {
            return is_collection;
        }

        public void setIs_collection(boolean is_collection) {
            this.is_collection = is_collection;
        }

        /**
         * Stays 0 when the reply leaves the count out.
         */
        public int getRemark_count() {
            return remark_count;
        }

        public void setRemark_count(int remark_count) {
            this.remark_count = remark_count;
        }

        public String getGood_remark() {
            return good_remark;
        }

        public void setGood_remark(String good_remark) {
            this.good_remark = good_remark;
        }

        public List<RemarkBean> getRemark() {
            return remark;
        }

        public void setRemark(List<RemarkBean> remark) {
            this.remark = remark;
        }

        public ScreeningBean getScreening() {
            return screening;
        }

        public void setScreening(ScreeningBean screening) {
            this.screening = screening;
        }

        /**
         * Both values come in the same reply, so their difference does not depend on the device
         * clock: time_end 36000 and now_time 32400 leave 3600 seconds, one hour, of the session.
         */
        public static class ScreeningBean {

            /**
             * long rather than int, so multiplying by 1000 to get milliseconds cannot overflow.
             */
            private long now_time;
            private long time_end;

            public long getNow_time() {
                return now_time;
            }

            public void setNow_time(long now_time) {
                this.now_time = now_time;
            }

            public long getTime_end() {
                return time_end;
            }

            public void setTime_end(long time_end) {
                this.time_end = time_end;
            }
        }

        /**
         * Prices (total, real_total, seckill_price) are kept as text and must be parsed before any
         * arithmetic; num and salenum are ints that read 0 when absent.
         */
        public static class ProductBean {

            /**
             * Product id, sent as product_id to comments and favourites.
             */
            private int id;
            private String shopcode;
            private int extendid;
            /**
             * Supplier of the product, the key of the get_carriage json.
             */
            private int supplierid;
            private String name;
            private String label;
            /**
             * Service labels shown as chips.
             */
            private String[] showattr;
            private String thumbnail;
            /**
             * Pictures of the top pager.
             */
            private List<String> images;
            /**
             * Video of the top pager; empty when there is none.
             */
            private String video;
            /**
             * Text as received, like the other prices; nothing here parses it.
             */
            private String total;
            /**
             * Price shown on the page and kept in the browsing history.
             */
            private String real_total;
            /**
             * Flash-sale price as text; null when the reply leaves it out.
             */
            private String seckill_price;
            /**
             * Stock.
             */
            private int num;
            private int salenum;
            /**
             * Stays false when the reply leaves it out.
             */
            private boolean redbag;
            /**
             * Null when the reply has no active object, so check it before reading multiple or
             * red_money.
             */
            private ActiveBean active;
            /**
             * Detail HTML for the WebView.
             */
            private String content;
            /**
             * Attribute groups with their options.
             */
            private List<AttrBean> attr;
            /**
             * Default option of each attribute group, in group order.
             */
            private List<AttrminBean> attrmin;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getShopcode() {
                return shopcode;
            }

            public void setShopcode(String shopcode) {
                this.shopcode = shopcode;
            }

            public int getExtendid() {
                return extendid;
            }

            public void setExtendid(int extendid) {
                this.extendid = extendid;
            }

            public int getSupplierid() {
                return supplierid;
            }

            public void setSupplierid(int supplierid) {
                this.supplierid = supplierid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String[] getShowattr() {
                return showattr;
            }

            public void setShowattr(String[] showattr) {
                this.showattr = showattr;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public List<String> getImages() {
                return images;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }

            public String getVideo() {
                return video;
            }

            public void setVideo(String video) {
                this.video = video;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public String getReal_total() {
                return real_total;
            }

            public void setReal_total(String real_total) {
                this.real_total = real_total;
            }

            public String getSeckill_price() {
                return seckill_price;
            }

            public void setSeckill_price(String seckill_price) {
                this.seckill_price = seckill_price;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getSalenum() {
                return salenum;
            }

            public void setSalenum(int salenum) {
                this.salenum = salenum;
            }

            public boolean isRedbag() {
                return redbag;
            }

            public void setRedbag(boolean redbag) {
                this.redbag = redbag;
            }

            public ActiveBean getActive() {
                return active;
            }

            public void setActive(ActiveBean active) {
                this.active = active;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            /**
             * Returns the stored list itself, so state values set on its TypeBean entries stay in
             * this bean for the next reader.
             */
            public List<AttrBean> getAttr() {
                return attr;
            }

            public void setAttr(List<AttrBean> attr) {
                this.attr = attr;
            }

            /**
             * Entry i goes with group i of attr; if this list is shorter than attr, the later
             * groups have no default.
             */
            public List<AttrminBean> getAttrmin() {
                return attrmin;
            }

            public void setAttrmin(List<AttrminBean> attrmin) {
                this.attrmin = attrmin;
            }

            /**
             * Red-bag activity; both values are text because they go straight to setText.
             */
            public static class ActiveBean {

                private String multiple;
                private String red_money;

                public String getMultiple() {
                    return multiple;
                }

                public void setMultiple(String multiple) {
                    this.multiple = multiple;
                }

                public String getRed_money() {
                    return red_money;
                }

                public void setRed_money(String red_money) {
                    this.red_money = red_money;
                }
            }

            /**
             * One attribute group: its display name and its options.
             */
            public static class AttrBean {

                private String name;
                /**
                 * Options of the group, in the order received; null when the reply leaves it out.
                 */
                private List<TypeBean> type;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public List<TypeBean> getType() {
                    return type;
                }

                public void setType(List<TypeBean> type) {
                    this.type = type;
                }

                /**
                 * One option of a group; state starts at 0, selectable, for every new option until
                 * the client changes it.
                 */
                public static class TypeBean {

                    private String name;
                    /**
                     * The key an AttrminBean names when it marks this option as its group's
                     * default.
                     */
                    private String openid;
                    /**
                     * 0 selectable, 1 selected, 2 out of stock with the current choice; set on the client.
                     */
                    private int state;
                    private int type;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getOpenid() {
                        return openid;
                    }

                    public void setOpenid(String openid) {
                        this.openid = openid;
                    }

                    public int getState() {
                        return state;
                    }

                    /**
                     * Accepts any int; only 0, 1 and 2 have a meaning in the field comment, and
                     * nothing here rejects other values.
                     */
                    public void setState(int state) {
                        this.state = state;
                    }

                    public int getType() {
                        return type;
                    }

                    public void setType(int type) {
                        this.type = type;
                    }
                }
            }

            /**
             * Holds only the openid of a default option; find the option itself by comparing it
             * with the TypeBean.openid values of the matching attr group.
             */
            public static class AttrminBean {

                private String openid;

                public String getOpenid() {
                    return openid;
                }

                public void setOpenid(String openid) {
                    this.openid = openid;
                }
            }
        }

        /**
         * One comment: author, time, text, pictures and an optional video.
         */
        public static class RemarkBean {

            /**
             * Null when the reply has no user object, so check it before reading nickname or
             * imgpath.
             */
            private UserBean user;
            /**
             * Kept as text as received; nothing here parses it.
             */
            private String addtime;
            private String score_note;
            /**
             * Null when the reply leaves it out; check before indexing or iterating.
             */
            private List<String> imgs;
            /**
             * Text; null when the reply leaves it out.
             */
            private String score_video;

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

            public String getScore_note() {
                return score_note;
            }

            public void setScore_note(String score_note) {
                this.score_note = score_note;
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

            /**
             * Author of the comment: the display name and the picture path.
             */
            public static class UserBean {

                private String nickname;
                private String imgpath;

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getImgpath() {
                    return imgpath;
                }

                public void setImgpath(String imgpath) {
                    this.imgpath = imgpath;
                }
            }
        }
    }
}
