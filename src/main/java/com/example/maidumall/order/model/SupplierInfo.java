/*
 * Serializable value object that pairs a logid with a list of ArrBean entries, each holding an
 * extendid and a num. Because both classes are Serializable, the whole object can be put in an
 * Intent or Bundle. toString prints both levels for logging.
 */
package com.example.maidumall.order.model;

import java.io.Serializable;
import java.util.List;

public class SupplierInfo implements Serializable{

    @Override
    public String toString() {
        return "SupplierInfo{" +
                "arr=" + arr +
                ", logid=" + logid +
                '}';
    }

    private int logid;
    private List<ArrBean> arr;

    public int getLogid() {
        return logid;
    }

    public void setLogid(int logid) {
        this.logid = logid;
    }

    public List<ArrBean> getArr() {
        return arr;
    }

    public void setArr(List<ArrBean> arr) {
        this.arr = arr;
    }

    /**
     * Static nested class, so it serializes without an outer SupplierInfo. Its only constructor
     * takes both values, so it has no no-argument constructor.
     */
    public static class ArrBean implements Serializable{
        @Override
        public String toString() {
            return "ArrBean{" +
                    "extendid=" + extendid +
                    ", num=" + num +
                    '}';
        }

        private int extendid;
        private int num;

        public ArrBean(int extendid, int num) {
            this.extendid = extendid;
            this.num = num;
        }

        public int getExtendid() {
            return extendid;
        }

        public void setExtendid(int extendid) {
            this.extendid = extendid;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
