/*
 * Wraps the unread count in a status flag and a nested DataBean. If the reply leaves out the data
 * object, getData() returns null and must be checked. If it leaves out only count, the primitive
 * int reads as 0, which looks the same as "no unread notices".
 */
package com.example.maidumall.pushMessage.model;

/**
 * Reply of /api/v1/notices/news_num: the user's unread notice count for the message tab badge.
 */
public class MessageNumBean {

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

        private int count;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
