/*
 * Unlike the paged replies, data here is a bare list with no last_page, so this bean carries no
 * page count. Each DataBean describes another user's draw: who they are (phone-book name,
 * nickname, avatar), the amounts as text, a best-draw flag and a count of shared contacts. When
 * the bag came from an order, it also holds a nested ProductsBean list of that order's items. Ints
 * and longs read 0 and references read null when the reply leaves a key out.
 */
package com.example.maidumall.redBag.model;

import java.util.List;

/**
 * Reply of /api/v1/redbags/friend_redbags and /might_know: red bags of contacts or of people one may know.
 */
public class FriendRedBagBean {

    private boolean status;
    /**
     * Null when the reply omits it.
     */
    private List<DataBean> data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One red bag of another user.
     */
    public static class DataBean {

        /**
         * Name of the contact as saved in the user's phone book.
         */
        private String friend_name;
        private String nickname;
        private String user_img;
        /**
         * Seconds since the epoch.
         */
        private long updated_at;
        /**
         * The amounts here are kept as text, while RedBagDetailsBean reads bounty and order_price
         * as float. Parse these before comparing them with that bean's values.
         */
        private String base_bounty;
        private String bounty;
        private String order_price;
        /**
         * 1 when it is the best draw of its group.
         */
        private int best;
        /**
         * Number of contacts shared with the user.
         */
        private int is_friend_friend;
        /**
         * The reply supplies this list and the is_friend_friend count separately, so its size need
         * not equal that count.
         */
        private List<String> friend_friend_names;
        /**
         * Order ids the bag was drawn for; null for a bag without an order.
         */
        private String order_id;
        /**
         * Null when the reply omits it. Nothing in the bean ties its contents to order_id.
         */
        private List<ProductsBean> products;

        public String getFriend_name() {
            return friend_name;
        }

        public void setFriend_name(String friend_name) {
            this.friend_name = friend_name;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUser_img() {
            return user_img;
        }

        public void setUser_img(String user_img) {
            this.user_img = user_img;
        }

        /**
         * Seconds since the epoch. Multiply by 1000L for a Date.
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
         * Compare with 1. Any other value, including the default 0 for a missing key, means this
         * is not the best draw.
         */
        public int getBest() {
            return best;
        }

        public void setBest(int best) {
            this.best = best;
        }

        /**
         * Despite the is_ prefix this is a count, so test it with > 0 rather than == 1.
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

        /**
         * Check for null before splitting or showing it.
         */
        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public List<ProductsBean> getProducts() {
            return products;
        }

        public void setProducts(List<ProductsBean> products) {
            this.products = products;
        }

        /**
         * One product of the order the red bag was drawn for.
         */
        public static class ProductsBean {

            private String image;
            private String pname;
            /**
             * Kept as text. Parse it before multiplying by num.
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
             * Test with > 0 to decide whether a multiple applies, since the missing-key default is
             * also 0.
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
