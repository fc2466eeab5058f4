/*
 * Holds one category page's reply: a status flag around a single DataBean that groups three lists,
 * namely banner images, brands and sub-categories. Each list element is its own nested bean with
 * only getters and setters, so page code reads data first and then each list. Data and each of the
 * three lists stay null until their setters run, so callers must check them before iterating.
 */
package com.example.maidumall.classify.model;

import java.util.List;

/**
 * Reply of category/get_list: banner, brands and sub-categories of one top-level category (or of "tuijian").
 */
public class SecondCategoryBean {

    private boolean status;
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<BannerBean> banner;
        private List<BrandBean> brand;
        /**
         * The underscore in the field name carries into its accessors, getCategory_list and
         * setCategory_list.
         */
        private List<CategoryListBean> category_list;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public List<BrandBean> getBrand() {
            return brand;
        }

        public void setBrand(List<BrandBean> brand) {
            this.brand = brand;
        }

        public List<CategoryListBean> getCategory_list() {
            return category_list;
        }

        public void setCategory_list(List<CategoryListBean> category_list) {
            this.category_list = category_list;
        }

        /**
         * A banner entry holds nothing but its image path.
         */
        public static class BannerBean {

            private String imgpath;

            public String getImgpath() {
                return imgpath;
            }

            public void setImgpath(String imgpath) {
                this.imgpath = imgpath;
            }
        }

        /**
         * A brand carries an id, a name and a logo. CategoryListBean below has the same
         * int-plus-two-strings shape but an image field instead of logo, so the two beans cannot
         * stand in for each other.
         */
        public static class BrandBean {

            private int id;
            private String name;
            private String logo;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }
        }

        /**
         * A sub-category entry has an int id, a name and an image, the same fields as a top-level
         * category apart from the click flag.
         */
        public static class CategoryListBean {

            private int id;
            private String name;
            private String image;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}
