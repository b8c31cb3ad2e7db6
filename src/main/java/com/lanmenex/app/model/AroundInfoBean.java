/*
 * Holds one detail response: an integer result, a single item record in list, two free-standing
 * strings content and url, and a list of recommended items. Despite its name, list holds one
 * ListBean object, not a collection. ListBean and RecommendBean repeat most goods fields but
 * differ in types and extras. goods_content is a String in ListBean and an int in RecommendBean,
 * reduction exists only in ListBean, and RecommendBean adds id, v_name, cg_-prefixed fields, an
 * int content and an untyped organizer. All state is stored and read through plain accessors with
 * no checks.
 */
package com.lanmenex.app.model;

import java.util.List;

public class AroundInfoBean {
    /**
     * Defaults to 0 until set. Nothing in this class links its value to whether list or recommend
     * are filled.
     */
    private int result;
    /**
     * A single object that is null until setList runs, so a chained call such as
     * getList().getGoods_name() needs a null check first.
     */
    private ListBean list;
    /**
     * A String here, while RecommendBean also has a field named content that is an int. They share
     * a name but not a type, so they cannot be copied into each other without conversion.
     */
    private String content;
    private String url;
    /**
     * Null until set. The getter hands back the stored list itself, so edits made through it
     * change this bean.
     */
    private List<RecommendBean> recommend;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /**
     * Returns the stored ListBean instance directly, so setters called on the result change this
     * response as well.
     */
    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<RecommendBean> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<RecommendBean> recommend) {
        this.recommend = recommend;
    }

    /**
     * The main item record. It is a static nested class, so it can be built without an enclosing
     * AroundInfoBean.
     */
    public static class ListBean {

        private String goods_id;
        private String goods_name;
        private String cat_id;
        private String goods_img;
        private String cg_id;
        private String cp_status;
        private String is_verify;
        private String is_on_sale;
        private String is_del;
        private String zer_id;
        private String yc_time;
        /**
         * Stored as text, so comparing prices numerically needs a parse. Compared as strings,
         * "100" sorts before "99".
         */
        private String lowest_price;
        private String seat_img;
        /**
         * A String here but an int in RecommendBean and AroundBean.GoodsBean. Turning it into an
         * int with Integer.parseInt throws on null or non-digit text, so that case needs handling
         * before the call.
         */
        private String goods_content;
        private String hi_time;
        private String buy_num;
        private String create_name;
        private String add_time;
        private String seat_time;
        private String ticket_type;
        private String mecha_type;
        private String is_seat;
        private String cy_id;
        private String endtime;
        private String c_id;
        private String c_name;
        private String sort;
        private String volume;
        private String reading;
        /**
         * Present only in this class and not in the other goods records. It is text, so any
         * discount arithmetic requires parsing it first.
         */
        private String reduction;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getCat_id() {
            return cat_id;
        }

        public void setCat_id(String cat_id) {
            this.cat_id = cat_id;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public String getCg_id() {
            return cg_id;
        }

        public void setCg_id(String cg_id) {
            this.cg_id = cg_id;
        }

        public String getCp_status() {
            return cp_status;
        }

        public void setCp_status(String cp_status) {
            this.cp_status = cp_status;
        }

        public String getIs_verify() {
            return is_verify;
        }

        public void setIs_verify(String is_verify) {
            this.is_verify = is_verify;
        }

        public String getIs_on_sale() {
            return is_on_sale;
        }

        public void setIs_on_sale(String is_on_sale) {
            this.is_on_sale = is_on_sale;
        }

        public String getIs_del() {
            return is_del;
        }

        public void setIs_del(String is_del) {
            this.is_del = is_del;
        }

        public String getZer_id() {
            return zer_id;
        }

        public void setZer_id(String zer_id) {
            this.zer_id = zer_id;
        }

        public String getYc_time() {
            return yc_time;
        }

        public void setYc_time(String yc_time) {
            this.yc_time = yc_time;
        }

        public String getLowest_price() {
            return lowest_price;
        }

        public void setLowest_price(String lowest_price) {
            this.lowest_price = lowest_price;
        }

        public String getSeat_img() {
            return seat_img;
        }

        public void setSeat_img(String seat_img) {
            this.seat_img = seat_img;
        }

        /**
         * Returns the raw string, which is possibly null, with no conversion.
         */
        public String getGoods_content() {
            return goods_content;
        }

        public void setGoods_content(String goods_content) {
            this.goods_content = goods_content;
        }

        public String getHi_time() {
            return hi_time;
        }

        public void setHi_time(String hi_time) {
            this.hi_time = hi_time;
        }

        public String getBuy_num() {
            return buy_num;
        }

        public void setBuy_num(String buy_num) {
            this.buy_num = buy_num;
        }

        public String getCreate_name() {
            return create_name;
        }

        public void setCreate_name(String create_name) {
            this.create_name = create_name;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getSeat_time() {
            return seat_time;
        }

        public void setSeat_time(String seat_time) {
            this.seat_time = seat_time;
        }

        /**
         * ticket_type, mecha_type and is_seat are all kept as strings, so checks on them compare
         * text such as "1" rather than numbers.
         */
        public String getTicket_type() {
            return ticket_type;
        }

        public void setTicket_type(String ticket_type) {
            this.ticket_type = ticket_type;
        }

        public String getMecha_type() {
            return mecha_type;
        }

        public void setMecha_type(String mecha_type) {
            this.mecha_type = mecha_type;
        }

        public String getIs_seat() {
            return is_seat;
        }

        public void setIs_seat(String is_seat) {
            this.is_seat = is_seat;
        }

        public String getCy_id() {
            return cy_id;
        }

        public void setCy_id(String cy_id) {
            this.cy_id = cy_id;
        }

        public String getReading() {
            return reading;
        }

        public void setReading(String reading) {
            this.reading = reading;
        }

        /**
         * endtime is a plain string; this class does no date parsing or validation, so the text is
         * returned exactly as stored.
         */
        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getVolume() {
            return volume;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public String getC_id() {
            return c_id;
        }

        public void setC_id(String c_id) {
            this.c_id = c_id;
        }

        public String getC_name() {
            return c_name;
        }

        public void setC_name(String c_name) {
            this.c_name = c_name;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        /**
         * Returns null when the response never set reduction, which is different from an empty
         * string.
         */
        public String getReduction() {
            return reduction;
        }

        public void setReduction(String reduction) {
            this.reduction = reduction;
        }
    }

    /**
     * A recommended item. It repeats the goods fields, with goods_content as an int, and adds its
     * own id, naming and cg_-prefixed fields, an int content and an untyped organizer.
     */
    public static class RecommendBean {

        private String goods_id;
        private String goods_name;
        private String cat_id;
        private String goods_img;
        private String cg_id;
        private String cp_status;
        private String is_verify;
        private String is_on_sale;
        private String is_del;
        private String zer_id;
        private String yc_time;
        private String lowest_price;
        private String seat_img;
        /**
         * An int here, unlike the String field with the same name in ListBean. An unset value
         * reads back as 0.
         */
        private int goods_content;
        private String hi_time;
        private String buy_num;
        private String create_name;
        private String add_time;
        private String seat_time;
        private String ticket_type;
        private String mecha_type;
        private String is_seat;
        private String cy_id;
        private String reading;
        private String endtime;
        /**
         * Stored separately from goods_id, and nothing here links the two, so either one can be
         * set without the other.
         */
        private String id;
        private String v_name;
        private String cg_img_url;
        private String user_name;
        private String cg_city;
        private String cg_area;
        /**
         * An int that defaults to 0. It differs in type from the outer class's content string
         * despite having the same name.
         */
        private int content;
        private String cg_add_time;
        /**
         * Declared as Object, so any value assigned is kept as is with no type check. Callers must
         * test its runtime type before casting.
         */
        private Object organizer;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getCat_id() {
            return cat_id;
        }

        public void setCat_id(String cat_id) {
            this.cat_id = cat_id;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public String getCg_id() {
            return cg_id;
        }

        public void setCg_id(String cg_id) {
            this.cg_id = cg_id;
        }

        public String getCp_status() {
            return cp_status;
        }

        public void setCp_status(String cp_status) {
            this.cp_status = cp_status;
        }

        public String getIs_verify() {
            return is_verify;
        }

        public void setIs_verify(String is_verify) {
            this.is_verify = is_verify;
        }

        public String getIs_on_sale() {
            return is_on_sale;
        }

        public void setIs_on_sale(String is_on_sale) {
            this.is_on_sale = is_on_sale;
        }

        public String getIs_del() {
            return is_del;
        }

        public void setIs_del(String is_del) {
            this.is_del = is_del;
        }

        public String getZer_id() {
            return zer_id;
        }

        public void setZer_id(String zer_id) {
            this.zer_id = zer_id;
        }

        public String getYc_time() {
            return yc_time;
        }

        public void setYc_time(String yc_time) {
            this.yc_time = yc_time;
        }

        public String getLowest_price() {
            return lowest_price;
        }

        public void setLowest_price(String lowest_price) {
            this.lowest_price = lowest_price;
        }

        public String getSeat_img() {
            return seat_img;
        }

        public void setSeat_img(String seat_img) {
            this.seat_img = seat_img;
        }

        /**
         * 0 when never set, which is indistinguishable from a real 0 sent in the response.
         */
        public int getGoods_content() {
            return goods_content;
        }

        public void setGoods_content(int goods_content) {
            this.goods_content = goods_content;
        }

        public String getHi_time() {
            return hi_time;
        }

        public void setHi_time(String hi_time) {
            this.hi_time = hi_time;
        }

        public String getBuy_num() {
            return buy_num;
        }

        public void setBuy_num(String buy_num) {
            this.buy_num = buy_num;
        }

        public String getCreate_name() {
            return create_name;
        }

        public void setCreate_name(String create_name) {
            this.create_name = create_name;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getSeat_time() {
            return seat_time;
        }

        public void setSeat_time(String seat_time) {
            this.seat_time = seat_time;
        }

        public String getTicket_type() {
            return ticket_type;
        }

        public void setTicket_type(String ticket_type) {
            this.ticket_type = ticket_type;
        }

        public String getMecha_type() {
            return mecha_type;
        }

        public void setMecha_type(String mecha_type) {
            this.mecha_type = mecha_type;
        }

        public String getIs_seat() {
            return is_seat;
        }

        public void setIs_seat(String is_seat) {
            this.is_seat = is_seat;
        }

        public String getCy_id() {
            return cy_id;
        }

        public void setCy_id(String cy_id) {
            this.cy_id = cy_id;
        }

        public String getReading() {
            return reading;
        }

        public void setReading(String reading) {
            this.reading = reading;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        /**
         * Returns the Object exactly as stored. A cast to the wrong type fails at run time with a
         * ClassCastException, and a null value passes any cast.
         */
        public Object getOrganizer() {
            return organizer;
        }

        public void setOrganizer(Object organizer) {
            this.organizer = organizer;
        }

        /**
         * id is a String, so two ids that differ only in formatting, such as "07" and "7", are not
         * equal when compared.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getV_name() {
            return v_name;
        }

        public void setV_name(String v_name) {
            this.v_name = v_name;
        }

        public String getCg_img_url() {
            return cg_img_url;
        }

        public void setCg_img_url(String cg_img_url) {
            this.cg_img_url = cg_img_url;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        /**
         * cg_city and cg_area are independent strings, and nothing here keeps them consistent with
         * each other.
         */
        public String getCg_city() {
            return cg_city;
        }

        public void setCg_city(String cg_city) {
            this.cg_city = cg_city;
        }

        public String getCg_area() {
            return cg_area;
        }

        public void setCg_area(String cg_area) {
            this.cg_area = cg_area;
        }

        /**
         * Returns 0 when unset, and has no relation to getGoods_content even though both are ints.
         */
        public int getContent() {
            return content;
        }

        public void setContent(int content) {
            this.content = content;
        }

        /**
         * cg_add_time is kept as raw text. Sorting recommendations by it only gives time order if
         * every value uses one fixed-width format.
         */
        public String getCg_add_time() {
            return cg_add_time;
        }

        public void setCg_add_time(String cg_add_time) {
            this.cg_add_time = cg_add_time;
        }
    }
}
