/*
 * Holds the flash-sale reply as plain fields with no logic: a status flag and a list of DataBean
 * entries. Each entry pairs one ScreeningBean of session times with its own list of
 * SeckillProductBean products. Getters return the stored references as they are, so a caller walks
 * data, then each entry's screening and seckill_product, and must allow for null lists and a null
 * screening when a value was never set.
 */
package com.example.maidumall.home.model;

import java.util.List;

/**
 * Reply of home/get_seckill: the current flash-sale session with its products.
 */
public class HomeSeckillBean {

    private boolean status;
    /**
     * Stays null until setData runs; each entry holds its own screening, so two entries can carry
     * different times.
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

        private List<SeckillProductBean> seckill_product;
        private ScreeningBean screening;

        public List<SeckillProductBean> getSeckill_product() {
            return seckill_product;
        }

        public void setSeckill_product(List<SeckillProductBean> seckill_product) {
            this.seckill_product = seckill_product;
        }

        public ScreeningBean getScreening() {
            return screening;
        }

        public void setScreening(ScreeningBean screening) {
            this.screening = screening;
        }

        public static class SeckillProductBean {

            private String seckill_xsj;
            /**
             * Price is text, so it needs parsing before any arithmetic, e.g. "9.90" to a
             * BigDecimal of 9.90.
             */
            private String price;
            private String image;

            public String getSeckill_xsj() {
                return seckill_xsj;
            }

            public void setSeckill_xsj(String seckill_xsj) {
                this.seckill_xsj = seckill_xsj;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }

        /**
         * Session times in seconds.
         */
        public static class ScreeningBean {

            /**
             * Both values share one unit, so time_end minus now_time is the span left: now_time
             * 1000 and time_end 4600 leave 3600 seconds, an hour. Both stay 0 when unset.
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
    }
}
