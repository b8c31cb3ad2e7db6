/*
 * Gson target for the order list. Each OrderBean carries ids, freight, status strings, an int type
 * and its goods, which are typed as OrderInfoBean.GoodsBean.
 */
package com.lanmenex.app.model;

import java.util.List;

/**
 * Order list (/api/app/order).
 */
public class MyorderBean {

    private List<OrderBean> order;

    public List<OrderBean> getOrder() {
        return order;
    }

    public static class OrderBean {
        private String order_id;
        private String order_sn;
        private String yun_price;
        private String pay_struts;
        /**
         * Both statuses are kept as the server's strings.
         */
        private String order_struts;
        /**
         * The only int field; it stays 0 when the key is absent.
         */
        private int type;
        private List<OrderInfoBean.GoodsBean> goods;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getYun_price() {
            return yun_price;
        }

        public String getPay_struts() {
            return pay_struts;
        }

        public String getOrder_struts() {
            return order_struts;
        }

        public int getType() {
            return type;
        }

        public List<OrderInfoBean.GoodsBean> getGoods() {
            return goods;
        }
    }
}
