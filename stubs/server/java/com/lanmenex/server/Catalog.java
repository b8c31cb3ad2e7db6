package com.lanmenex.server;

import com.google.gson.Gson;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The read-only seed catalogue of the stand-in backend: shows, shop goods, regions, delivery types. */
class Catalog {
    static class Price { String p_id, price, price_alias, status; int store_count; transient Session session; }
    static class Session { String e_id, item, time; int day; List<Price> prices = new ArrayList<>(); transient Goods goods; transient LocalDate date; transient LocalDateTime start; }
    static class Region { String id, name, freight; List<Region> subs = new ArrayList<>(); transient Region province; }
    static class Delivery { String preid, tpname, title; }
    static class Banner { String image, goods_id; }
    static class Goods {
        String goods_id, goods_name, cat_id, city = "", v_name = "", cg_area = "", goods_img, is_verify, buy_num, cp_status, reading,
                goods_content, lowest_price, c_id, c_name, reduction, volume;
        int sale;
        List<Session> sessions = new ArrayList<>();
        transient boolean shop;
        transient String yc_time = "", hs_time;
        transient LocalDate show_date;
    }

    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    List<String> cities;
    String avatar, freight;
    List<Region> regions;
    Map<String, List<Delivery>> delivery;
    List<Banner> banners;
    List<Goods> shows, shop;
    transient Map<String, Goods> goods = new HashMap<>();
    transient Map<String, Session> sessions = new HashMap<>();
    transient Map<String, Price> prices = new HashMap<>();
    transient Map<String, Region> regionById = new HashMap<>();

    static Catalog load(String path) throws IOException {
        try (Reader r = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            Catalog c = new Gson().fromJson(r, Catalog.class);
            c.resolve(LocalDate.now());
            return c;
        }
    }

    // Seed dates are day offsets from today, so the date filters keep finding shows.
    private void resolve(LocalDate today) {
        for (Goods g : shop) g.shop = true;
        List<Goods> all = new ArrayList<>(shows);
        all.addAll(shop);
        for (Goods g : all) {
            g.hs_time = today.plusDays(g.sale) + " 10:00:00";
            BigDecimal low = null;
            for (Session s : g.sessions) {
                s.goods = g;
                sessions.put(s.e_id, s);
                if (!g.shop) {
                    s.date = today.plusDays(s.day);
                    s.start = s.date.atTime(LocalTime.parse(s.time));
                    s.item = s.date + " " + WEEK[s.date.getDayOfWeek().getValue() - 1] + " " + s.time;
                    if (g.show_date == null || s.date.isBefore(g.show_date)) g.show_date = s.date;
                }
                for (Price p : s.prices) {
                    p.session = s;
                    prices.put(p.p_id, p);
                    if (!g.shop && (low == null || new BigDecimal(p.price).compareTo(low) < 0)) low = new BigDecimal(p.price);
                }
            }
            if (!g.shop) {
                g.lowest_price = Api.money(low);
                g.yc_time = g.show_date.toString().replace('-', '.') + " " + g.sessions.get(0).time;
                if (g.sessions.size() > 1) g.yc_time = g.show_date.toString().replace('-', '.') + "-"
                        + g.sessions.get(g.sessions.size() - 1).date.toString().substring(5).replace('-', '.');
            }
            goods.put(g.goods_id, g);
        }
        for (Region p : regions) index(p, p);
    }

    private void index(Region r, Region province) {
        r.province = province;
        regionById.put(r.id, r);
        for (Region s : r.subs) index(s, province);
    }

    String regionName(String id) {
        Region r = regionById.get(id);
        return r == null ? "" : r.name;
    }

    /** Express freight to a province (any region id inside it works); the base freight when unknown. */
    BigDecimal freight(String regionId) {
        Region r = regionById.get(regionId);
        return new BigDecimal(r == null || r.province.freight == null ? freight : r.province.freight);
    }

    static boolean allCities(String city) {
        return city == null || city.isEmpty() || city.equals("全国") || city.equals("all");
    }

    List<Goods> showsIn(String city) {
        List<Goods> out = new ArrayList<>();
        for (Goods g : shows) if (allCities(city) || g.city.equals(city)) out.add(g);
        return out;
    }

    /** True when one of the show's sessions falls in [from, to] and, if weekend, on a Saturday or Sunday. */
    static boolean playsBetween(Goods g, LocalDate from, LocalDate to, boolean weekend) {
        for (Session s : g.sessions) {
            DayOfWeek d = s.date.getDayOfWeek();
            if (!s.date.isBefore(from) && !s.date.isAfter(to) && (!weekend || d == DayOfWeek.SATURDAY || d == DayOfWeek.SUNDAY)) return true;
        }
        return false;
    }

    /** The fields of a goods as list and recommendation items read them (no HTML content there). */
    static Map<String, Object> item(Goods g, String host) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("goods_id", g.goods_id);
        m.put("goods_name", g.goods_name);
        m.put("goods_img", Api.img(host, g.goods_img));
        m.put("yc_time", g.yc_time);
        m.put("v_name", g.v_name);
        m.put("cg_area", g.cg_area);
        m.put("cg_city", g.city);
        m.put("lowest_price", g.lowest_price);
        m.put("cp_status", g.cp_status);
        m.put("is_verify", g.is_verify);
        m.put("buy_num", g.buy_num);
        m.put("hs_time", g.hs_time);
        m.put("reading", g.reading);
        if (g.shop) {
            m.put("c_id", g.c_id);
            m.put("c_name", g.c_name);
            m.put("volume", g.volume);
            m.put("reduction", g.reduction);
        } else {
            m.put("cat_id", g.cat_id);
            m.put("show_date", g.show_date.toString());
        }
        return m;
    }
}
