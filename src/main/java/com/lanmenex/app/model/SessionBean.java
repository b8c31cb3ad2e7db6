/*
 * Holds an int result and two independent lists, one of TimeBean entries and one of PriceBean
 * entries, each read and written through plain getters and setters without checks or conversion.
 * Nothing in these types links a TimeBean to a PriceBean, so any pairing between the two lists is
 * up to the caller.
 */
package com.lanmenex.app.model;

import java.util.List;

public class SessionBean {

    /**
     * Reads 0 both when unset and when explicitly set to 0.
     */
    private int result;
    /**
     * Both lists are null until set. Each setter stores the caller's list reference, so later
     * changes to that list show through the getters.
     */
    private List<TimeBean> time;
    private List<PriceBean> price;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public List<TimeBean> getTime() {
        return time;
    }

    public void setTime(List<TimeBean> time) {
        this.time = time;
    }

    public List<PriceBean> getPrice() {
        return price;
    }

    public void setPrice(List<PriceBean> price) {
        this.price = price;
    }

    /**
     * Five string fields stored as given. price_detail is plain text, so any structure inside it
     * has to be parsed by the reader.
     */
    public static class TimeBean {

        private String e_id;
        private String item;
        private String alias;
        private String price_detail;
        private String g_id;

        public String getE_id() {
            return e_id;
        }

        public void setE_id(String e_id) {
            this.e_id = e_id;
        }

        public String getItem() {
            return item;
        }

        public void setItem(String item) {
            this.item = item;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public String getPrice_detail() {
            return price_detail;
        }

        public void setPrice_detail(String price_detail) {
            this.price_detail = price_detail;
        }

        public String getG_id() {
            return g_id;
        }

        public void setG_id(String g_id) {
            this.g_id = g_id;
        }
    }

    /**
     * Has the same nine fields as SessionpriceBean.ListBean but is a separate type, so values move
     * between the two only by copying field by field.
     */
    public static class PriceBean {

        private String p_id;
        private String ev_id;
        private String price;
        private String price_alias;
        private String sky;
        /**
         * store_count and buy_num are strings, so comparing them as numbers needs parsing first.
         * For example, Integer.parseInt("10") minus Integer.parseInt("4") gives 6, while null or
         * blank input throws NumberFormatException.
         */
        private String store_count;
        private String buy_num;
        private String gs_id;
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
