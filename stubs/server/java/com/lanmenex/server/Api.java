/*
 * Serves the app's JSON endpoints from memory: call() first runs expire(), then dispatches on the
 * path, and each handler reads request fields with s() and n(), which turn absent or null fields
 * into "" and 0. Handlers throw Fail with a message for bad input, and otherwise return maps built
 * on ok(), which holds result 1. Buying runs in order: cart() keeps one cart per user, stepOrder()
 * turns it into an order and takes the stock, pay() or determine() return the provider's
 * parameters, and payNotify() marks the order paid. An unknown path gives null, and no state
 * outlives the process.
 */
package com.lanmenex.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanmenex.server.Catalog.Goods;
import com.lanmenex.server.Catalog.Price;
import com.lanmenex.server.Catalog.Session;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** The stand-in backend's paths and in-memory state: users, codes, favourites, carts, addresses, orders. */
class Api {
    static class Fail extends RuntimeException {
        Fail(String info) { super(info); }
    }

    static class User { int id; String mobile, user_nickname, avatar = "", sex = "1", identity = ""; }
    static class Like { int lk_id, user_id; Goods goods; long time; }
    static class Cart { boolean shop; Price price; int num; String addtime; }
    static class Addr { int id, user_id; String reg_name, phone, province, city, district, address; boolean def; }
    static class Order {
        int id, user_id;
        Cart cart;
        String sn, pay_type, typeid, receiver, phone, province, city, district, address, identity, id_type,
                pay_struts = "1", order_struts = "1", shopping_struts = "1", company = "", tracking_no = "", pay_time = "";
        BigDecimal amount, yun;
        long add_time, tt_time;
        List<Map<String, Object>> track = new ArrayList<>();
    }

    private static final String ALIPAY_APP_ID = "2021000000000001", WX_APP_ID = "YOUR_WX_APP_ID", WX_PARTNER_ID = "1900000109";
    private final Catalog cat;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final List<Like> likes = new ArrayList<>();
    private final List<Map<String, Object>> restock = new ArrayList<>();
    private final Map<Integer, Cart> carts = new HashMap<>();
    private final List<Addr> addrs = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private int seq;

    Api(Catalog cat) {
        this.cat = cat;
    }

    String lastCode(String phone) {
        return codes.get(phone);
    }

    List<Map<String, Object>> restock() {
        return restock;
    }

    Map<String, Object> call(String path, JsonObject b, String host) {
        expire();
        boolean shop = path.startsWith("/api/shop/");
        switch (path) {
            case "/api/app/login_code": return loginCode(b);
            case "/api/app/do_login": return doLogin(b);
            case "/api/app/userinfo": return put(ok(), "info", userMap(user(b), host));
            case "/api/app/upinfo": return upinfo(b, host);
            case "/api/app/home": return home(b, host);
            case "/api/app/city": return city();
            case "/api/app/goodslist": return goodslist(b, host);
            case "/api/app/tmseach": return tmseach(b, host);
            case "/api/app/seach": return seach(b, host);
            case "/api/app/link": return link(b, host);
            case "/api/app/like": return like(b, true);
            case "/api/app/cancel_goods": return like(b, false);
            case "/api/app/like_goods": return likeGoods(b, host);
            case "/api/app/event": case "/api/shop/event": return event(b, shop);
            case "/api/app/price": case "/api/shop/price": return price(b);
            case "/api/app/qh_goods": return qhGoods(b);
            case "/api/app/cart": case "/api/shop/cart": return cart(b, shop, host);
            case "/api/app/shoptype": return shoptype(b);
            case "/api/app/yun": return yun(b);
            case "/api/app/step_order": case "/api/shop/step_order": return stepOrder(b, host);
            case "/api/app/determine": case "/api/shop/determine": return determine(b, host);
            case "/api/app/payment": return pay(order(b, true), host);
            case "/api/pay/notify": return payNotify(b);
            case "/api/app/order": return orderList(b, host);
            case "/api/app/detail": return detail(order(b, true), host);
            case "/api/app/cance_order": return cancelOrder(b, host);
            case "/api/app/shopping_order": return shipping(b);
            case "/api/app/useradds": return useradds(b);
            case "/api/app/add": return addAddress(b);
            case "/api/app/delete": return deleteAddress(b);
            case "/api/shop/shoplist": return shoplist(b, host);
            case "/api/app/shoplink": return shoplink(b, host);
            case "/api/app/version": return version(host);
            default: return null;
        }
    }

    // ---- users

    private Map<String, Object> loginCode(JsonObject b) {
        String phone = s(b, "phone");
        if (phone.isEmpty()) throw new Fail("请输入正确的手机号");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        // The code is only printed to standard output; no text message is sent.
        System.out.println("SMS " + phone + " code " + code);
        return ok();
    }

    private Map<String, Object> doLogin(JsonObject b) {
        String phone = s(b, "phone");
        if (!s(b, "code").equals(codes.get(phone))) throw new Fail("验证码错误");
        User u = null;
        for (User x : users.values()) if (x.mobile.equals(phone)) u = x;
        if (u == null) {
            u = new User();
            u.id = users.size() + 1;
            u.mobile = phone;
            u.user_nickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
            users.put(u.id, u);
        }
        return put(ok(), "user_id", String.valueOf(u.id));
    }

    private Map<String, Object> upinfo(JsonObject b, String host) {
        User u = user(b);
        u.user_nickname = s(b, "user_nickname");
        u.sex = s(b, "sex");
        u.identity = s(b, "iden");
        return put(ok(), "list", userMap(u, host));
    }

    void avatar(int userId, String url) {
        User u = users.get(userId);
        if (u == null) throw new Fail("请先登录");
        u.avatar = url;
    }

    private User user(JsonObject b) {
        User u = users.get(n(b, "user_id"));
        if (u == null) throw new Fail("请先登录");
        return u;
    }

    private Map<String, Object> userMap(User u, String host) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(u.id));
        m.put("user_nickname", u.user_nickname);
        m.put("avatar", img(host, u.avatar.isEmpty() ? cat.avatar : u.avatar));
        m.put("mobile", u.mobile);
        m.put("sex", u.sex);
        m.put("identity", u.identity);
        return m;
    }

    // ---- browsing

    private Map<String, Object> home(JsonObject b, String host) {
        List<Goods> in = cat.showsIn(s(b, "city"));
        List<Map<String, Object>> side = new ArrayList<>();
        for (Catalog.Banner x : cat.banners) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("image", img(host, x.image));
            m.put("url", x.goods_id);
            side.add(m);
        }
        Map<String, Object> m = put(ok(), "side", side);
        String[][] sections = {{"re", null}, {"yan", "3"}, {"hua", "1"}, {"ti", "4"}, {"yy", "5"}};
        for (String[] sec : sections) {
            List<Goods> part = new ArrayList<>();
            for (Goods g : in) if (sec[1] == null || sec[1].equals(g.cat_id)) part.add(g);
            m.put(sec[0], items(top(part, 6), host));
        }
        return m;
    }

    private Map<String, Object> city() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String c : cat.cities) list.add(put(new LinkedHashMap<String, Object>(), "y_name", c));
        return put(ok(), "city", list);
    }

    private Map<String, Object> goodslist(JsonObject b, String host) {
        int catId = n(b, "cat_id");
        String star = s(b, "star"), tt = s(b, "tt");
        // A picked day, else the range: within 7 days, within a month, or the coming weekend.
        LocalDate from = LocalDate.now(), to = null;
        boolean weekend = star.isEmpty() && tt.equals("mo");
        if (!star.isEmpty()) from = to = LocalDate.parse(star);
        else if (tt.equals("nei")) to = from.plusDays(7);
        else if (tt.equals("y_nei")) to = from.plusMonths(1);
        else if (weekend) to = from.plusDays(6);
        List<Goods> out = new ArrayList<>();
        for (Goods g : cat.showsIn(s(b, "city"))) {
            if (catId != 0 && !g.cat_id.equals(String.valueOf(catId))) continue;
            if (to != null && !Catalog.playsBetween(g, from, to, weekend)) continue;
            out.add(g);
        }
        return put(ok(), "list", items(sort(out, s(b, "sort")), host));
    }

    private Map<String, Object> tmseach(JsonObject b, String host) {
        LocalDate day = LocalDate.parse(s(b, "time"));
        List<Goods> out = new ArrayList<>();
        for (Goods g : cat.showsIn(s(b, "city"))) if (Catalog.playsBetween(g, day, day, false)) out.add(g);
        return put(ok(), "list", items(sort(out, "yc_time"), host));
    }

    private Map<String, Object> seach(JsonObject b, String host) {
        String key = s(b, "key").trim();
        List<Goods> out = new ArrayList<>();
        for (Goods g : cat.shows) if (!key.isEmpty() && (g.goods_name.contains(key) || g.v_name.contains(key))) out.add(g);
        return put(ok(), "list", items(sort(out, "reading"), host));
    }

    private Map<String, Object> link(JsonObject b, String host) {
        Goods g = goods(s(b, "goods_id"), false);
        Map<String, Object> list = Catalog.item(g, host);
        list.put("goods_content", g.goods_content);
        list.put("content", g.goods_content);
        List<Goods> rec = new ArrayList<>();
        for (Goods x : cat.shows) if (x != g && x.cat_id.equals(g.cat_id)) rec.add(x);
        Map<String, Object> m = put(ok(), "list", list);
        m.put("love", findLike(n(b, "user_id"), g) == null ? 0 : 1);
        m.put("recommend", items(top(rec, 4), host));
        return m;
    }

    private Map<String, Object> like(JsonObject b, boolean add) {
        User u = user(b);
        Goods g = goods(s(b, "goods_id"), false);
        Like l = findLike(u.id, g);
        if (add && l == null) {
            l = new Like();
            l.lk_id = ++seq;
            l.user_id = u.id;
            l.goods = g;
            l.time = now();
            likes.add(l);
        }
        if (!add) likes.remove(l);
        return ok();
    }

    private Like findLike(int userId, Goods g) {
        for (Like l : likes) if (l.user_id == userId && l.goods == g) return l;
        return null;
    }

    private Map<String, Object> likeGoods(JsonObject b, String host) {
        int uid = n(b, "user_id");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Like l : likes) {
            if (l.user_id != uid) continue;
            Map<String, Object> m = Catalog.item(l.goods, host);
            m.put("lk_id", String.valueOf(l.lk_id));
            m.put("gs_id", l.goods.goods_id);
            m.put("user_id", String.valueOf(uid));
            m.put("like_time", String.valueOf(l.time));
            list.add(0, m);
        }
        return put(ok(), "list", list);
    }

    private Map<String, Object> shoplist(JsonObject b, String host) {
        int cId = n(b, "c_id");
        List<Goods> out = new ArrayList<>();
        for (Goods g : cat.shop) if (cId == 0 || g.c_id.equals(String.valueOf(cId))) out.add(g);
        return put(ok(), "goods", items(sort(out, s(b, "sort")), host));
    }

    private Map<String, Object> shoplink(JsonObject b, String host) {
        Goods g = goods(s(b, "goods_id"), true);
        Map<String, Object> list = Catalog.item(g, host);
        list.put("goods_content", g.goods_content);
        Map<String, Object> m = put(ok(), "list", list);
        m.put("content", g.goods_content);
        m.put("url", "");
        m.put("recommend", items(top(new ArrayList<>(cat.shows), 4), host));
        return m;
    }

    private Goods goods(String id, boolean shop) {
        Goods g = cat.goods.get(id);
        if (g == null || g.shop != shop) throw new Fail(shop ? "商品不存在" : "演出不存在");
        return g;
    }

    /** "yc_time" sorts shows by date and shop goods newest first; anything else by popularity. */
    private static List<Goods> sort(List<Goods> list, String by) {
        Comparator<Goods> c = Comparator.comparing((Goods g) -> -Integer.parseInt(g.reading));
        if (by.equals("yc_time")) c = Comparator.comparing((Goods g) -> g.shop ? "" : g.show_date.toString())
                .thenComparing(g -> g.hs_time, Comparator.reverseOrder());
        list.sort(c);
        return list;
    }

    private static List<Goods> top(List<Goods> list, int max) {
        sort(list, "reading");
        return list.subList(0, Math.min(max, list.size()));
    }

    private static List<Map<String, Object>> items(List<Goods> list, String host) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Goods g : list) out.add(Catalog.item(g, host));
        return out;
    }

    // ---- sessions, prices, restock notices

    private Map<String, Object> event(JsonObject b, boolean shop) {
        List<Map<String, Object>> time = new ArrayList<>();
        for (Session s : goods(s(b, "goods_id"), shop).sessions) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("e_id", s.e_id);
            m.put("item", s.item);
            m.put("g_id", s.goods.goods_id);
            time.add(m);
        }
        return put(put(ok(), "time", time), "price", new ArrayList<>());
    }

    private Map<String, Object> price(JsonObject b) {
        Session s = cat.sessions.get(s(b, "ev_id"));
        if (s == null) throw new Fail("场次不存在");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Price p : s.prices) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("p_id", p.p_id);
            m.put("ev_id", s.e_id);
            m.put("gs_id", s.goods.goods_id);
            m.put("price", p.price);
            m.put("price_alias", p.price_alias);
            m.put("store_count", String.valueOf(p.store_count));
            m.put("status", p.status);
            m.put("buy_num", s.goods.buy_num);
            list.add(m);
        }
        return put(ok(), "list", list);
    }

    private Map<String, Object> qhGoods(JsonObject b) {
        User u = user(b);
        Goods g = cat.goods.get(s(b, "goods_id"));
        if (g == null) throw new Fail("商品不存在");
        if (s(b, "phone").isEmpty()) throw new Fail("请输入正确的手机号码");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("qh_id", String.valueOf(++seq));
        m.put("user_id", String.valueOf(u.id));
        m.put("phone", s(b, "phone"));
        m.put("goods_id", g.goods_id);
        m.put("qh_price", s(b, "qh_price"));
        m.put("add_time", String.valueOf(now()));
        restock.add(m);
        return put(ok(), "qh_id", m.get("qh_id"));
    }

    // ---- cart and checkout pricing

    private Map<String, Object> cart(JsonObject b, boolean shop, String host) {
        User u = user(b);
        Goods g = goods(s(b, "goods_id"), shop);
        Price p = cat.prices.get(s(b, "price_id"));
        int num = n(b, "num");
        if (p == null || p.session.goods != g || !p.session.e_id.equals(s(b, "e_id"))) throw new Fail("请选择场次和价格");
        if (Arrays.asList("0", "3", "4").contains(g.cp_status)) throw new Fail("当前不可购买");
        if (g.hs_time.compareTo(time(now())) > 0) throw new Fail("尚未开售，开售时间 " + g.hs_time);
        if (num < 1) throw new Fail("请选择购买数量");
        if (!g.buy_num.equals("0") && num > Integer.parseInt(g.buy_num)) throw new Fail("每单限购" + g.buy_num + "张");
        if (p.status.equals("1") || p.store_count < num) throw new Fail("库存不足");
        Cart c = new Cart();
        c.shop = shop;
        c.price = p;
        c.num = num;
        c.addtime = String.valueOf(now());
        carts.put(u.id, c);
        Addr a = addressOf(u.id);
        Map<String, Object> m = put(ok(), "shopping", cat.delivery.get(shop ? "shop" : "app"));
        m.put("goods", line(c, host));
        m.put("yun_price", money(cat.freight(a == null ? "" : a.province)));
        if (a != null) m.put("address", addrMap(a));
        m.put("addtime", c.addtime);
        return m;
    }

    private Cart cartOf(User u) {
        Cart c = carts.get(u.id);
        if (c == null) throw new Fail("请先选择商品");
        return c;
    }

    private static BigDecimal unit(Cart c) {
        return new BigDecimal(c.shop ? c.price.session.goods.lowest_price : c.price.price);
    }

    private static BigDecimal amount(Cart c) {
        return unit(c).multiply(BigDecimal.valueOf(c.num));
    }

    /** Freight is charged only for express delivery (preid "1"), by the province of the address. */
    private BigDecimal freight(String typeid, String province) {
        return typeid.equals("1") ? cat.freight(province) : BigDecimal.ZERO;
    }

    private static Map<String, Object> line(Cart c, String host) {
        Goods g = c.price.session.goods;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("goods_id", g.goods_id);
        m.put("goods_name", g.goods_name);
        m.put("goods_img", img(host, g.goods_img));
        m.put("goods_price", money(unit(c)));
        m.put("goods_num", String.valueOf(c.num));
        m.put("v_name", g.v_name);
        m.put("yc_time", c.shop ? "" : c.price.session.item);
        m.put("time_taile", c.price.session.item);
        m.put("price_alias", c.price.price_alias);
        m.put("price_id", c.price.p_id);
        m.put("e_id", c.price.session.e_id);
        return m;
    }

    private Map<String, Object> shoptype(JsonObject b) {
        Cart c = cartOf(user(b));
        return totals(c, freight(s(b, "typeid"), s(b, "province")));
    }

    private Map<String, Object> yun(JsonObject b) {
        User u = user(b);
        return totals(cartOf(u), cat.freight(address(u, s(b, "address_id")).province));
    }

    private static Map<String, Object> totals(Cart c, BigDecimal yun) {
        Map<String, Object> m = put(ok(), "yun_price", money(yun));
        m.put("total", money(amount(c).add(yun)));
        return m;
    }

    // ---- orders and payment

    private Map<String, Object> stepOrder(JsonObject b, String host) {
        User u = user(b);
        Cart c = cartOf(u);
        Goods g = c.price.session.goods;
        if (!s(b, "addtime").equals(c.addtime)) throw new Fail("订单信息已变化，请重新下单");
        if (!g.is_verify.equals("0") && s(b, "identity").isEmpty()) throw new Fail("该演出为实名制，请填写证件信息");
        if (c.price.store_count < c.num) throw new Fail("库存不足");
        Order o = new Order();
        o.id = orders.size() + 1;
        o.user_id = u.id;
        o.cart = c;
        o.sn = "LM" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + o.id;
        o.pay_type = payType(b);
        o.typeid = s(b, "typeid");
        o.receiver = s(b, "rece");
        o.phone = s(b, "pho");
        o.province = s(b, "pp");
        o.city = s(b, "cc");
        o.district = s(b, "dd");
        o.address = s(b, "address");
        o.identity = s(b, "identity");
        o.id_type = s(b, "id_type");
        o.amount = amount(c);
        o.yun = freight(o.typeid, o.province);
        o.add_time = now();
        o.tt_time = o.add_time + 15 * 60;
        c.price.store_count -= c.num;
        carts.remove(u.id);
        orders.add(o);
        return put(put(ok(), "order", orderMap(o)), "goods", line(c, host));
    }

    private Map<String, Object> determine(JsonObject b, String host) {
        Order o = order(b, false);
        o.pay_type = payType(b);
        return pay(o, host);
    }

    private static String payType(JsonObject b) {
        return s(b, "pay_type").equals("wxpay") ? "wxpay" : "alipay";
    }

    private static void payable(Order o) {
        if (o.order_struts.equals("-1")) throw new Fail("订单已取消");
        if (o.pay_struts.equals("2")) throw new Fail("订单已支付");
    }

    /**
     * The payment provider's order parameters, unsigned: nothing here checks a signature, and only /api/pay/notify
     * marks an order paid. WeChat's SDK sends no request without a sign, hence the placeholder.
     */
    private Map<String, Object> pay(Order o, String host) {
        payable(o);
        TreeMap<String, String> p = new TreeMap<>();
        if (o.pay_type.equals("wxpay")) {
            p.put("appid", WX_APP_ID);
            p.put("partnerid", WX_PARTNER_ID);
            // WeChat Pay issues prepayid from its unified-order request; here it is built from the
            // current time and the order id, so WeChat does not know it.
            p.put("prepayid", "wx" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + o.id);
            p.put("package", "Sign=WXPay");
            p.put("noncestr", Long.toHexString(random.nextLong()));
            p.put("timestamp", String.valueOf(now()));
            p.put("sign", "unsigned");
            Map<String, Object> m = put(ok(), "type", "weixin");
            m.putAll(p);
            return m;
        }
        Map<String, Object> biz = new LinkedHashMap<>();
        biz.put("out_trade_no", o.sn);
        biz.put("total_amount", money(o.amount.add(o.yun)));
        biz.put("subject", o.cart.price.session.goods.goods_name);
        biz.put("product_code", "QUICK_MSECURITY_PAY");
        p.put("app_id", ALIPAY_APP_ID);
        p.put("method", "alipay.trade.app.pay");
        p.put("charset", "utf-8");
        p.put("timestamp", time(now()));
        p.put("version", "1.0");
        p.put("notify_url", "http://" + host + "/api/pay/notify");
        p.put("biz_content", new Gson().toJson(biz));
        return put(put(ok(), "type", "alipay"), "sign", join(p));
    }

    /** The payment provider's notification: the only way an order becomes paid; express orders are shipped. */
    private Map<String, Object> payNotify(JsonObject b) {
        // Alipay's notification names the order by out_trade_no, which here is the sn, and carries
        // a sign to verify; this handler takes order_id and checks no signature.
        Order o = order(b, false);
        payable(o);
        o.pay_struts = "2";
        o.pay_time = String.valueOf(now());
        if (o.typeid.equals("1")) {
            o.company = "顺丰速运";
            o.tracking_no = "SF" + (1000000000000L + (random.nextLong() & Long.MAX_VALUE) % 9000000000000L);
            o.shopping_struts = "2";
            o.order_struts = "2";
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("time", time(now()));
            e.put("context", "商家已发货，" + o.company + "已揽收，运单号 " + o.tracking_no);
            o.track.add(e);
        }
        return ok();
    }

    /** Tabs 1-3 newest first; 临近时间 (4) the orders for shows still to come, nearest show first, then shop goods. */
    private Map<String, Object> orderList(JsonObject b, String host) {
        int uid = n(b, "user_id"), tab = n(b, "type");
        List<Order> mine = new ArrayList<>();
        for (Order o : orders) {
            if (o.user_id != uid) continue;
            boolean cancelled = o.order_struts.equals("-1"), paid = o.pay_struts.equals("2");
            boolean in = tab == 1 ? !paid && !cancelled
                    : tab == 2 ? paid && (o.order_struts.equals("1") || o.order_struts.equals("2"))
                    : tab == 3 ? cancelled || o.order_struts.equals("3")
                    : !cancelled && !over(o);
            if (in) mine.add(0, o);
        }
        if (tab == 4) mine.sort(Comparator.comparing((Order o) -> o.cart.price.session.start, Comparator.nullsLast(Comparator.naturalOrder())));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Order o : mine) list.add(put(orderMap(o), "goods", Collections.singletonList(line(o.cart, host))));
        return put(ok(), "order", list);
    }

    private Map<String, Object> detail(Order o, String host) {
        return put(put(ok(), "order", orderMap(o)), "goods", Collections.singletonList(line(o.cart, host)));
    }

    private Map<String, Object> cancelOrder(JsonObject b, String host) {
        Order o = order(b, true);
        if (o.pay_struts.equals("2")) throw new Fail("订单已支付，不能取消");
        cancel(o);
        return detail(o, host);
    }

    private Map<String, Object> shipping(JsonObject b) {
        Order o = order(b, true);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("com", o.company);
        d.put("nu", o.tracking_no);
        d.put("data", o.track);
        return put(ok(), "data", d);
    }

    private Order order(JsonObject b, boolean ofUser) {
        int id = n(b, "order_id");
        for (Order o : orders) if (o.id == id && (!ofUser || o.user_id == n(b, "user_id"))) return o;
        throw new Fail("订单不存在");
    }

    private void cancel(Order o) {
        if (o.order_struts.equals("-1")) return;
        o.order_struts = "-1";
        o.cart.price.store_count += o.cart.num;
    }

    /**
     * An unpaid order past its payment deadline is cancelled; a paid one whose show is over has ended (已结束). An
     * unpaid order keeps its deadline even when its show is over.
     */
    private void expire() {
        for (Order o : orders) {
            if (o.pay_struts.equals("1") && now() > o.tt_time) cancel(o);
            if (o.pay_struts.equals("2") && over(o)) o.order_struts = "3";
        }
    }

    /** The order's show (the session it bought) has begun; shop goods have none. */
    private static boolean over(Order o) {
        LocalDateTime start = o.cart.price.session.start;
        return start != null && !start.isAfter(LocalDateTime.now());
    }

    private Map<String, Object> orderMap(Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("order_id", String.valueOf(o.id));
        m.put("order_sn", o.sn);
        m.put("type", o.cart.shop ? 2 : 1);
        m.put("user_id", String.valueOf(o.user_id));
        m.put("order_amount", money(o.amount));
        m.put("yun_price", money(o.yun));
        m.put("coupon_id", "0");
        m.put("coupon_price", "0");
        m.put("sum_price", money(o.amount.add(o.yun)));
        m.put("payment", o.pay_type);
        m.put("typeid", o.typeid);
        m.put("receiver", o.receiver);
        m.put("phone", o.phone);
        region(m, o.province, o.city, o.district);
        m.put("address", o.address);
        m.put("identity", o.identity);
        m.put("identi_type", o.id_type);
        m.put("add_time", String.valueOf(o.add_time));
        m.put("tt_time", o.tt_time);
        m.put("pay_time", o.pay_time);
        m.put("pay_struts", o.pay_struts);
        m.put("order_struts", o.order_struts);
        m.put("shopping_struts", o.shopping_struts);
        m.put("company", o.company);
        m.put("tracking_no", o.tracking_no);
        return m;
    }

    // ---- addresses

    private Map<String, Object> useradds(JsonObject b) {
        int uid = n(b, "user_id");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Addr a : addrs) if (a.user_id == uid) list.add(a.def ? 0 : list.size(), addrMap(a));
        return put(ok(), "adds", list);
    }

    /** address_id 0 adds; the first address, or one sent with default 1, becomes the only default. */
    private Map<String, Object> addAddress(JsonObject b) {
        User u = user(b);
        String id = s(b, "address_id");
        boolean isNew = id.isEmpty() || id.equals("0");
        Addr a;
        if (isNew) {
            a = new Addr();
            a.id = ++seq;
            a.user_id = u.id;
            a.def = addressOf(u.id) == null;
            addrs.add(a);
        } else {
            a = address(u, id);
        }
        a.reg_name = s(b, "reg_name");
        a.phone = s(b, "phone");
        a.province = s(b, "province");
        a.city = s(b, "city");
        a.district = s(b, "district");
        a.address = s(b, "address");
        if (n(b, "default") == 1) {
            for (Addr x : addrs) if (x.user_id == u.id) x.def = x == a;
        } else if (!isNew) {
            a.def = false;
        }
        return put(ok(), "address_id", String.valueOf(a.id));
    }

    private Map<String, Object> deleteAddress(JsonObject b) {
        User u = user(b);
        addrs.remove(address(u, s(b, "id")));
        return ok();
    }

    private Addr address(User u, String id) {
        for (Addr a : addrs) if (a.user_id == u.id && String.valueOf(a.id).equals(id)) return a;
        throw new Fail("地址不存在");
    }

    /** The user's default address, else the first one, else null. */
    private Addr addressOf(int userId) {
        Addr first = null;
        for (Addr a : addrs) {
            if (a.user_id != userId) continue;
            if (a.def) return a;
            if (first == null) first = a;
        }
        return first;
    }

    private Map<String, Object> addrMap(Addr a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("address_id", String.valueOf(a.id));
        m.put("reg_name", a.reg_name);
        m.put("phone", a.phone);
        m.put("default", a.def ? "1" : "0");
        region(m, a.province, a.city, a.district);
        m.put("address", a.address);
        return m;
    }

    /** A region's ids and their names. */
    private void region(Map<String, Object> m, String province, String city, String district) {
        m.put("province", province);
        m.put("city", city);
        m.put("district", district);
        m.put("pro", cat.regionName(province));
        m.put("cit", cat.regionName(city));
        m.put("dis", cat.regionName(district));
    }

    private Map<String, Object> version(String host) {
        int code = Integer.getInteger("server.version_code", 7);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("version_code", code);
        info.put("version", "1.0." + code);
        info.put("size", "16.8");
        info.put("update_log", "优化购票流程，修复已知问题");
        info.put("android_url", "http://" + host + "/apk/lanmenex-" + code + ".apk");
        return put(ok(), "info", info);
    }

    // ---- helpers

    static Map<String, Object> ok() {
        return put(new LinkedHashMap<String, Object>(), "result", 1);
    }

    static Map<String, Object> put(Map<String, Object> m, String k, Object v) {
        m.put(k, v);
        return m;
    }

    static String s(JsonObject b, String k) {
        JsonElement e = b.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int n(JsonObject b, String k) {
        String v = s(b, k);
        return v.isEmpty() ? 0 : new BigDecimal(v).intValue();
    }

    static String money(BigDecimal v) {
        return v.stripTrailingZeros().toPlainString();
    }

    static String img(String host, String name) {
        return name.startsWith("http") ? name : "http://" + host + "/img/" + name + ".png";
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String time(long sec) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(sec * 1000));
    }

    /** Alipay's order string: the parameters URL-encoded. */
    private static String join(Map<String, String> p) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet())
            sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(enc(e.getValue()));
        return sb.toString();
    }

    private static String enc(String v) {
        try {
            return URLEncoder.encode(v, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
