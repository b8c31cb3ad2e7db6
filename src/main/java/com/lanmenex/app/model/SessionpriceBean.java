/*
 * Holds an int result and a list of ListBean entries, read and written through plain accessors
 * without validation or conversion.
 */
package com.lanmenex.app.model;

import java.util.List;

public class SessionpriceBean {

    /**
     * Reads 0 when unset, the same as an explicit 0.
     */
    private int result;
    /**
     * Null until setList is called. The setter keeps the caller's reference, so edits to that list
     * are visible through getList.
     */
    private List<ListBean> list;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Has the same fields as SessionBean.PriceBean but is a distinct class, so neither can be
     * passed where the other is expected.
     */
    public static class ListBean {

        private String p_id;
        private String ev_id;
        /**
         * Stored as text, so Double.parseDouble("80") gives 80.0, while a null or empty value
         * makes that call throw.
         */
        private String price;
        private String price_alias;
        private String sky;
        private String store_count;
        private String buy_num;
        private String gs_id;
        /**
         * status is a String that reads null when unset. Putting the literal on the left of equals
         * avoids a NullPointerException.
         */
        private String status;

        public String getP_id() {
            return p_id;
        }

        public void setP_id(String p_id) {
            this.p_id = p_id;
        }

        public String getEv_id() {
            return ev_id;
        }

        public void setEv_id(String ev_id) {
            this.ev_id = ev_id;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice_alias() {
            return price_alias;
        }

        public void setPrice_alias(String price_alias) {
            this.price_alias = price_alias;
        }

        public String getSky() {
            return sky;
        }

        public void setSky(String sky) {
            this.sky = sky;
        }

        public String getStore_count() {
            return store_count;
        }

        public void setStore_count(String store_count) {
            this.store_count = store_count;
        }

        public String getBuy_num() {
            return buy_num;
        }

        public void setBuy_num(String buy_num) {
            this.buy_num = buy_num;
        }

        public String getGs_id() {
            return gs_id;
        }

        public void setGs_id(String gs_id) {
            this.gs_id = gs_id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
