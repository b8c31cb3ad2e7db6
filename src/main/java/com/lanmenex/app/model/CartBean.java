/*
 * Gson target for the cart: a list of ShoppingBean entries, one GoodsBean, the freight and the
 * address, each filled from the JSON key of the same name. Prices and counts stay strings, so any
 * arithmetic must parse them first.
 */
package com.lanmenex.app.model;

import java.util.List;

/**
 * Current cart (/api/app/cart, /api/shop/cart): delivery kinds, the goods, freight and the
 * default address.
 */
public class CartBean {

    private List<ShoppingBean> shopping;
    private GoodsBean goods;
    private String yun_price;
    /**
     * Same type as an AddrsBean entry, so an address taken from the address list fits here
     * directly.
     */
    private AddrsBean.AddsBean address;
    private String addtime;

    public List<ShoppingBean> getShopping() {
        return shopping;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public String getYun_price() {
        return yun_price;
    }

    public AddrsBean.AddsBean getAddress() {
        return address;
    }

    /**
     * The only setter, so after parsing the address alone can be replaced while everything else
     * stays as received.
     */
    public void setAddress(AddrsBean.AddsBean address) {
        this.address = address;
    }

    public String getAddtime() {
        return addtime;
    }

    public static class ShoppingBean {
        private String preid;
        private String title;
        private String tpname;

        public String getPreid() {
            return preid;
        }

        public String getTitle() {
            return title;
        }

        public String getTpname() {
            return tpname;
        }
    }

    /**
     * A single object, not a list: the cart response carries one goods entry.
     */
    public static class GoodsBean {
        private String goods_name;
        private String goods_price;
        private String goods_num;
        private String v_name;
        private String time_taile;
        private String price_alias;

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public String getV_name() {
            return v_name;
        }

        public String getTime_taile() {
            return time_taile;
        }

        public String getPrice_alias() {
            return price_alias;
        }
    }
}
