/*
 * Holds status, msg and a list of DataBean entries, one per supplier, each with a courier name and
 * an integer freight. The list is null until set, and nothing ties an entry's position to a group,
 * so its supplier id is what names the group.
 */
package com.example.maidumall.order.model;

import java.util.List;

/**
 * Reply of order/get_carriage: the freight of each supplier group.
 */
public class CarriageBean {

    private boolean status;
    private String msg;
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

    /**
     * Freight of one supplier.
     */
    public static class DataBean {

        /** supplier id */
        private int supplier;
        /** courier name */
        private String name;
        /** freight, 0 = free shipping */
        private int free;

        /**
         * Returns the id that ties this freight to a supplier group, the same kind of id as
         * GetOrderBean.DetailBean.supplierid.
         */
        public int getSupplier() {
            return supplier;
        }

        public void setSupplier(int supplier) {
            this.supplier = supplier;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Freight is an int, so it holds whole units only; it stays 0 when unset, which reads the
         * same as free shipping.
         */
        public int getFree() {
            return free;
        }

        public void setFree(int free) {
            this.free = free;
        }
    }
}
