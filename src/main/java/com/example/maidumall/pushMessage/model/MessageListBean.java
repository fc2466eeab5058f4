/*
 * Holds a parsed message-list response: a status flag, a numeric code, a message text and a list
 * of message categories. Each DataBean entry describes one category with a url, a count, a type
 * name, a numeric type and its newest notice. NewNoticeBean carries that notice's texts, code
 * numbers, image, amount and creation time. Most string getters replace null with "", so callers
 * can use them without null checks. Fields and getters use the snake_case keys as written, such as
 * new_notice and created_at.
 */
package com.example.maidumall.pushMessage.model;

import java.util.List;

public class MessageListBean {

    private boolean status;
    private int code;
    /**
     * Returned as stored, so getMsg() may be null.
     */
    private String msg;
    private List<DataBean> data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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

    /**
     * One message category in the list, together with its unread-style count news_num and the
     * latest notice in new_notice.
     */
    public static class DataBean {
        private String url;

        public String getUrl() {
            // Null is mapped to "", so callers always get a string; getType_name() below does no
            // such mapping.
            return url == null ? "" : url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * May be null when the response has no notice for this category; the getter returns it
         * unchanged.
         */
        private NewNoticeBean new_notice;
        private int news_num;
        private String type_name;
        private int type;

        public NewNoticeBean getNew_notice() {
            return new_notice;
        }

        public void setNew_notice(NewNoticeBean new_notice) {
            this.new_notice = new_notice;
        }

        public int getNews_num() {
            return news_num;
        }

        public void setNews_num(int news_num) {
            this.news_num = news_num;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Of this class's string getters, six map null to ""; getDescribes() and getMoney() return
         * the stored value, which may be null.
         */
        public static class NewNoticeBean {

            private String short_describes;
            private String code_number;
            private String image;
            private String full_describes;
            private String redbag_group_code;
            /**
             * Kept as a long; the adapters in this package multiply their own created_at by 1000L,
             * which treats it as seconds.
             */
            private long created_at;
            private String describes;
            private String money;

            public String getShort_describes() {
                return short_describes == null ? "" : short_describes;
            }

            public void setShort_describes(String short_describes) {
                this.short_describes = short_describes;
            }

            public String getCode_number() {
                return code_number == null ? "" : code_number;
            }

            public void setCode_number(String code_number) {
                this.code_number = code_number;
            }

            public String getImage() {
                return image == null ? "" : image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getFull_describes() {
                return full_describes == null ? "" : full_describes;
            }

            public void setFull_describes(String full_describes) {
                this.full_describes = full_describes;
            }

            public String getRedbag_group_code() {
                return redbag_group_code == null ? "" : redbag_group_code;
            }

            public void setRedbag_group_code(String redbag_group_code) {
                this.redbag_group_code = redbag_group_code;
            }

            public long getCreated_at() {
                return created_at;
            }

            public void setCreated_at(long created_at) {
                this.created_at = created_at;
            }

            /**
             * Unlike the getters above, there is no null-to-empty mapping here or in getMoney().
             */
            public String getDescribes() {
                return describes;
            }

            public void setDescribes(String describes) {
                this.describes = describes;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }


    }
}
