/*
 * Builds every server endpoint as a fixed path appended to one base address, so all requests go to
 * a single host. Each value is a string constant, and editing BASIC_POST moves every endpoint
 * together. The paths fall under two prefixes, /api/app and /api/shop. Several names resolve to
 * the same full URL, so they can be used interchangeably.
 */
package com.lanmenex.app.http;

public class HttpURL {
    /**
     * There is no trailing slash here, so every path below must begin with "/". For example, base
     * plus "/api/app/version" gives one well-formed URL, not a doubled or missing separator.
     */
    public static final String BASIC_POST = "https://203.0.113.10";//基本地址

    public static final String VERSION = BASIC_POST + "/api/app/version";//获取版本信息
    public static final String LOGINCODE = BASIC_POST + "/api/app/login_code";//获取短信验证码

    public static final String LOGIN = BASIC_POST + "/api/app/do_login";//手机验证码登录

    public static final String YUN = BASIC_POST + "/api/app/yun";//宣传图

    public static final String CITY = BASIC_POST + "/api/app/city";//城市
    public static final String IMG = BASIC_POST + "/api/app/img";//首页顶部图
    public static final String HOME = BASIC_POST + "/api/app/home";//首页

    public static final String TMSEACH = BASIC_POST + "/api/app/tmseach";//帅选条件

    public static final String FIND = BASIC_POST + "/api/app/find";//帅选后列表

    public static final String CANCELIKE = BASIC_POST + "/api/app/cancel_goods";//取消收藏

    public static final String LINK = BASIC_POST + "/api/app/link";//列表详情

    public static final String LIKE = BASIC_POST + "/api/app/like";//收藏

    /**
     * Resolves to the same URL as DETERMI below, so both constants reach the same endpoint.
     */
    public static final String TICKETDETERMINE = BASIC_POST + "/api/app/determine";//座位票判断

    /**
     * Resolves to the same URL as DETERMI1. Changing one path without the other would split
     * requests that currently go to the same place.
     */
    public static final String SHOPDETERMINE = BASIC_POST + "/api/shop/determine";

    public static final String STEPORDER = BASIC_POST + "/api/app/step_order";//座位票下单

    public static final String ADDRSDELETE = BASIC_POST + "/api/app/delete";//删除地址

    public static final String ADDRSADD = BASIC_POST + "/api/app/add";//增加地址

    public static final String ADDRSUSER = BASIC_POST + "/api/app/useradds";//查询地址

    public static final String EVENT = BASIC_POST + "/api/app/event";//查询场次

    public static final String EVENTPRICE = BASIC_POST + "/api/app/price";//查询价格

    public static final String DETERMI = BASIC_POST + "/api/app/determine";//判断能否买票

    public static final String HOMESEARCH = BASIC_POST + "/api/app/seach";//首页搜索
    public static final String USERORDER = BASIC_POST + "/api/app/order";//订单列表
    public static final String CANCELORDER = BASIC_POST + "/api/app/cance_order";//取消订单
    public static final String USERORDERDETAIL = BASIC_POST + "/api/app/detail";//订单详情
    public static final String USERINFO = BASIC_POST + "/api/app/userinfo";//用户详情

    public static final String USERUPINFO = BASIC_POST + "/api/app/upinfo";//用户信息修改

    public static final String CART = BASIC_POST + "/api/app/cart";//购物车

    public static final String SHOPPINGORDER = BASIC_POST + "/api/app/shopping_order";//,下单

    public static final String PAYMENT = BASIC_POST + "/api/app/payment";//支付接口

    /**
     * AROUNDSHOP and SHOPLIST both resolve to the same /api/shop/shoplist URL.
     */
    public static final String AROUNDSHOP = BASIC_POST + "/api/shop/shoplist";//周边商城列表

    public static final String LIKEGOODS = BASIC_POST + "/api/app/like_goods";//收藏状态查询

    public static final String QHGOODS = BASIC_POST + "/api/app/qh_goods";

    public static final String SHOPLIST = BASIC_POST + "/api/shop/shoplist";

    public static final String SHOPCART = BASIC_POST + "/api/shop/cart";//添加购物车商品

    public static final String DETERMI1 = BASIC_POST + "/api/shop/determine";

    public static final String SHOPEVENT = BASIC_POST + "/api/shop/event";//商品尺码规格

    public static final String SHOPPRICE = BASIC_POST + "/api/shop/price";//商品尺码 价格

    public static final String SHOPSTEPORDER = BASIC_POST + "/api/shop/step_order";//商品订单

    public static final String SHOPTYPE = BASIC_POST + "/api/app/shoptype";//商品模糊查询种类

    /**
     * GOODSLIST and SHOPLINK sit under /api/app, not /api/shop, unlike most of the goods constants
     * above them.
     */
    public static final String GOODSLIST = BASIC_POST + "/api/app/goodslist";
    public static final String SHOPLINK = BASIC_POST + "/api/app/shoplink";//商品地址

}
