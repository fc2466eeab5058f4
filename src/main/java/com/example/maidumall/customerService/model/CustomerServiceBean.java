/*
 * Outer holder of status, msg and a list of chat rows. Each DataBean row nests a ContentBean that
 * carries the text, an optional list of question and answer pairs, and an optional goods or order
 * card (UserBean). Rows implement MultiItemEntity, so a BaseRecyclerViewAdapterHelper multi-type
 * adapter asks getItemType for each row's layout. That value is whatever was stored through
 * setViewType. Rows are plain data, and the only logic is the order-state label lookup.
 */
package com.example.maidumall.customerService.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/** Reply of customer_service/first_messages, and the rows of a stored customer-service chat. */
public class CustomerServiceBean {
    private boolean status;
    private String msg;
    /**
     * Rows stay in list order. The same row type also fills a stored chat, so changing a field's
     * name changes what older stored JSON maps onto.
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

    /** One chat row; type 1 is the user's own message, viewType picks the row layout. */
    public static class DataBean implements MultiItemEntity {
        /**
         * type tells who sent the row, while viewType decides the layout. The two are separate
         * fields and are not derived from each other here.
         */
        private int type;
        /**
         * viewType has no getter of its own. It is read only through getItemType, and a row whose
         * viewType was never set reports 0.
         */
        private int viewType;
        private ContentBean content;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public ContentBean getContent() {
            return content;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        /**
         * Must be called before the row reaches the adapter, because the adapter uses getItemType
         * to pick the layout.
         */
        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        /**
         * Required by MultiItemEntity. It returns the stored viewType unchanged.
         */
        @Override
        public int getItemType() {
            return viewType;
        }

        /**
         * Any of the three parts may be absent in a given row. A plain text row, a question list
         * and a card each use different fields.
         */
        public static class ContentBean {
            private String message;
            /**
             * Each entry pairs one question with its answer text.
             */
            private List<QuestionBean> question;
            /**
             * A goods or order card, despite the field name user.
             */
            private UserBean user;

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public List<QuestionBean> getQuestion() {
                return question;
            }

            public void setQuestion(List<QuestionBean> question) {
                this.question = question;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            /**
             * One question with its answer, kept in list order inside the content.
             */
            public static class QuestionBean {
                private String question;
                private String answer;

                public String getQuestion() {
                    return question;
                }

                public void setQuestion(String question) {
                    this.question = question;
                }

                public String getAnswer() {
                    return answer;
                }

                public void setAnswer(String answer) {
                    this.answer = answer;
                }
            }

            /** A goods card, or an order card when order_code is set. */
            public static class UserBean {
                private String pname;
                /**
                 * A non-null order_code marks the card as an order card rather than a goods card.
                 */
                private String order_code;
                private String thumbnail;
                private String bounty;
                private String price;
                /**
                 * An int state read by getOrderType, which turns it into a label.
                 */
                private int order_state;
                /**
                 * Item count on the card. It stays 0 when never set.
                 */
                private int count;
                private String ralemoney;

                public String getPname() {
                    return pname;
                }

                public void setPname(String pname) {
                    this.pname = pname;
                }

                public String getOrder_code() {
                    return order_code;
                }

                public void setOrder_code(String order_code) {
                    this.order_code = order_code;
                }

                public String getThumbnail() {
                    return thumbnail;
                }

                public void setThumbnail(String thumbnail) {
                    this.thumbnail = thumbnail;
                }

                public String getBounty() {
                    return bounty;
                }

                public void setBounty(String bounty) {
                    this.bounty = bounty;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public int getOrder_state() {
                    return order_state;
                }

                public void setOrder_state(int order_state) {
                    this.order_state = order_state;
                }

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }

                public String getRalemoney() {
                    return ralemoney;
                }

                public void setRalemoney(String ralemoney) {
                    this.ralemoney = ralemoney;
                }

                /** Label of an order state, as the order list shows it. */
                public String getOrderType(int orderState) {
                    // The label depends only on the argument, not on this card's own order_state
                    // field, so callers pass the state in.
                    switch (orderState) {
                        case 0:
                            return "已取消";
                        case 1:
                            return "等待付款";
                        case 2:
                            return "等待发货";
                        case 3:
                            return "等待收货";
                        // States 4 and 5 share the same finished label.
                        case 4:
                        case 5:
                            return "已完成";
                        case 6:
                            return "交易关闭";
                        // Any state outside 0 to 6 gives an empty label rather than an error.
                        default:
                            return "";
                    }
                }
            }
        }
    }
}
