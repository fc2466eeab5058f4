/*
 * Models one red-bag group: status and msg, then DataBean pairing a GroupInfoBean of group totals
 * with a list of ListBean draws. Each draw may carry ProductsBean items from its order. Every
 * level implements Serializable, so the whole reply can be passed through a Bundle or Intent extra
 * with standard Java serialization. Any new field type added at any level must be Serializable
 * too, or writing fails with NotSerializableException. No class declares serialVersionUID, so the
 * JVM derives one from each class's shape. Changing fields then stops older serialized bytes from
 * being read back.
 */
package com.example.maidumall.redBag.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /api/v1/redbags/list: a red-bag group and everyone who drew from it.
 */
public class RedBagListBean implements Serializable {

    private boolean status;
    /**
     * Among these reply beans, only this one and RedBagLotteryBean carry msg. It is null when
     * absent.
     */
    private String msg;
    /**
     * Null when the reply omits it, so check it before reading the group.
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

    public static class DataBean implements Serializable {

        /**
         * Null when absent, even if list is filled, so check it separately from list.
         */
        private GroupInfoBean group_info;
        /**
         * Null rather than empty when absent, so test it before iterating.
         */
        private List<ListBean> list;

        public GroupInfoBean getGroup_info() {
            return group_info;
        }

        public void setGroup_info(GroupInfoBean group_info) {
            this.group_info = group_info;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Totals of the group.
         */
        public static class GroupInfoBean implements Serializable {

            private String code;
            /**
             * Kept as text. Parse it before summing.
             */
            private String total_used_bounty;
            /**
             * Both counts are primitive ints and read 0 when the reply omits them. If a ratio of
             * used_num to num is computed, guard against num == 0.
             */
            private int used_num;
            private int num;
            /**
             * Both prices are text and must be parsed before they are compared.
             */
            private String used_price;
            private String total_price;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getTotal_used_bounty() {
                return total_used_bounty;
            }

            public void setTotal_used_bounty(String total_used_bounty) {
                this.total_used_bounty = total_used_bounty;
            }

            public int getUsed_num() {
                return used_num;
            }

            public void setUsed_num(int used_num) {
                this.used_num = used_num;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getUsed_price() {
                return used_price;
            }

            public void setUsed_price(String used_price) {
                this.used_price = used_price;
            }

            public String getTotal_price() {
                return total_price;
            }

            public void setTotal_price(String total_price) {
                this.total_price = total_price;
            }
        }

        /**
         * One draw of the group.
         */
        public static class ListBean implements Serializable {

            /**
             * Order ids of the draw (may hold several); empty for a bag without an order.
             */
            private String order_id;
            /**
             * 1 when the drawer is in the user's contacts, then friend_name is set.
             */
            private int is_friend;
            /**
             * Check is_friend before reading this. For other is_friend values the bean gives no
             * promise that it is set.
             */
            private String friend_name;
            /**
             * Number of contacts shared with the user.
             */
            private int is_friend_friend;
            /**
             * Supplied separately from the is_friend_friend count, so its size need not equal that
             * number.
             */
            private List<String> friend_friend_names;
            private String user_img;
            private String nickname;
            /**
             * Seconds since the epoch.
             */
            private long updated_at;
            /**
             * These amounts are text, like those in FriendRedBagBean and unlike the floats in
             * RedBagDetailsBean.
             */
            private String base_bounty;
            private String bounty;
            private String order_price;
            /**
             * 1 for the best draw of the group.
             */
            private int best;
            /**
             * Never null; empty without an order.
             */
            private List<ProductsBean> products;

            /**
             * It may hold several ids in one string, so do not parse it as a single number. A
             * missing key leaves it null, so check for null before calling isEmpty.
             */
            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            /**
             * Compare with 1. The default 0 for a missing key means the drawer is not a contact.
             */
            public int getIs_friend() {
                return is_friend;
            }

            public void setIs_friend(int is_friend) {
                this.is_friend = is_friend;
            }

            public String getFriend_name() {
                return friend_name;
            }

            public void setFriend_name(String friend_name) {
                this.friend_name = friend_name;
            }

            /**
             * This is a count despite the is_ prefix, so test it with > 0.
             */
            public int getIs_friend_friend() {
                return is_friend_friend;
            }

            public void setIs_friend_friend(int is_friend_friend) {
                this.is_friend_friend = is_friend_friend;
            }

            public List<String> getFriend_friend_names() {
                return friend_friend_names;
            }

            public void setFriend_friend_names(List<String> friend_friend_names) {
                this.friend_friend_names = friend_friend_names;
            }

            public String getUser_img() {
                return user_img;
            }

            public void setUser_img(String user_img) {
                this.user_img = user_img;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            /**
             * Seconds since the epoch. Multiply by 1000L for a Date, so 1600000000 becomes
             * 1600000000000.
             */
            public long getUpdated_at() {
                return updated_at;
            }

            public void setUpdated_at(long updated_at) {
                this.updated_at = updated_at;
            }

            public String getBase_bounty() {
                return base_bounty;
            }

            public void setBase_bounty(String base_bounty) {
                this.base_bounty = base_bounty;
            }

            public String getBounty() {
                return bounty;
            }

            public void setBounty(String bounty) {
                this.bounty = bounty;
            }

            public String getOrder_price() {
                return order_price;
            }

            public void setOrder_price(String order_price) {
                this.order_price = order_price;
            }

            /**
             * Compare with 1. A missing key reads as 0, which means not best.
             */
            public int getBest() {
                return best;
            }

            public void setBest(int best) {
                this.best = best;
            }

            /**
             * Its elements are serialized along with the draw when the reply is passed on.
             */
            public List<ProductsBean> getProducts() {
                return products;
            }

            public void setProducts(List<ProductsBean> products) {
                this.products = products;
            }

            /**
             * One product of the order the red bag was drawn for.
             */
            public static class ProductsBean implements Serializable {

                private String image;
                private String pname;
                /**
                 * Text. Parse it before multiplying by num.
                 */
                private String price_real;
                /**
                 * 0 when the reply omits it.
                 */
                private int num;
                /**
                 * Red-bag multiple of the product; 0 when it has none.
                 */
                private int multiple;
                /**
                 * Chosen SKU attributes, as text.
                 */
                private String attr;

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

                public String getPrice_real() {
                    return price_real;
                }

                public void setPrice_real(String price_real) {
                    this.price_real = price_real;
                }

                public int getNum() {
                    return num;
                }

                public void setNum(int num) {
                    this.num = num;
                }

                /**
                 * An int here, though MultipleOrderBean and RedBagDetailsBean keep multiple as
                 * text. Comparing the two needs a parse.
                 */
                public int getMultiple() {
                    return multiple;
                }

                public void setMultiple(int multiple) {
                    this.multiple = multiple;
                }

                public String getAttr() {
                    return attr;
                }

                public void setAttr(String attr) {
                    this.attr = attr;
                }
            }
        }
    }
}
