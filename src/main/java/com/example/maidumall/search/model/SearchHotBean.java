/*
 * Carries the hot-keyword reply as a status flag and a list of entries, each an int id and a name.
 * Every field has one getter and one setter, so the whole reply can be filled and read by bean
 * property name.
 */
package com.example.maidumall.search.model;

import java.util.List;

/**
 * Reply of search/hot_keyword: a batch of at most 10 hot keywords.
 */
public class SearchHotBean {

    private boolean status;
    /**
     * Stays null until setData is called, so code that reads the list must check it before
     * iterating.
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

    public static class DataBean {

        private int id;
        private String name;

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
    }
}
