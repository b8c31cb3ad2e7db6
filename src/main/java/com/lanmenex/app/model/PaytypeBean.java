/*
 * Groups an integer result value with one goods record and one order record. Each holder is a
 * plain mutable container with no behaviour of its own. PaytypeBean owns a single GoodsBean
 * reference and a single OrderBean reference. The two static nested classes can be built on their
 * own and attached through the setters. Every accessor just reads or overwrites one field, so no
 * call order is required and nothing is validated, converted or copied. Nearly all values are kept
 * as text, which leaves any numeric or flag interpretation to the code that reads them.
 */
package com.lanmenex.app.model;

/**
 * A freshly constructed instance has result 0 and null goods and order until the setters run, so
 * readers must null-check the nested beans before dereferencing them.
 */
public class PaytypeBean {

    /**
     * Primitive int, so it can never be null; an unset value reads back as 0 and can't be told
     * apart from an explicit 0.
     */
    private int result;
    /**
     * Holds a single goods record, not a list; calling setGoods again replaces the previous
     * reference outright.
     */
    private GoodsBean goods;
    private OrderBean order;

    public int getResult() {
        return result;
    }

    /**
     * Any int is accepted, including negatives; no range is enforced here.
     */
    public void setResult(int result) {
        this.result = result;
    }

    /**
     * Returns the stored reference itself, so changes a caller makes through it are visible to
     * every other holder of this PaytypeBean.
     */
    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public OrderBean getOrder() {
        return order;
    }

    /**
     * Accepts null, which clears the order; nothing ties the order to the goods record held
     * alongside it.
     */
    public void setOrder(OrderBean order) {
        this.order = order;
    }

    /**
     * Static nested class, so it can be created with new PaytypeBean.GoodsBean() without any outer
     * instance; every field sits flat in this one object with no sub-objects.
     */
    public static class GoodsBean {

        private String id;
        private String goods_id;
        private String goods_name;
        /**
         * The price is held as a String, so arithmetic needs parsing first: a value of "12.50"
         * gives 12.5 from Double.parseDouble, while a null value makes that call throw.
         */
        private String goods_price;
        private String time_taile;
        private String endtime;
        private String reading;
        private String struts;
        private String user_id;
        private String price_id;
        private String seat_time;
        /**
         * Quantities such as this one and goods_num are text too; Integer.parseInt("3") yields 3,
         * but a decimal string such as "3.0" throws NumberFormatException.
         */
        private String buy_num;
        /**
         * One of only two int fields in this class, alongside content; both default to 0 rather
         * than null when never set.
         */
        private int goods_content;
        private String og_id;
        /**
         * Typed as Object, so its runtime class is whatever was stored; callers must check with
         * instanceof before casting, or a ClassCastException results.
         */
        private Object organizer;
        private String od_id;
        private String goods_img;
        /**
         * Kept apart from goods_price; nothing compares the two, so a lowest_price above
         * goods_price is stored exactly as given.
         */
        private String lowest_price;
        private String seat_cont;
        private String seat_id;
        private String goods_num;
        private String yc_time;
        /**
         * Flags such as this one and is_del, is_seat and is_verify are Strings, not booleans, so
         * tests must compare text with equals; using == on strings compares references and can
         * fail for equal content.
         */
        private String is_on_sale;
        private String is_del;
        private String user_name;
        private String zer_id;
        private String cp_status;
        private String is_seat;
        private String cy_id;
        private String mecha_type;
        private String cat_id;
        private String ticket_type;
        private String cg_id;
        private String v_name;
        private String cg_img_url;
        private String cg_city;
        private String cg_area;
        private String cg_add_time;
        private String is_verify;
        private String add_time;
        /**
         * Separate from goods_content; the two ints are stored and read independently and nothing
         * keeps them in step.
         */
        private int content;
        private String create_name;

        /**
         * Accessor pairs are not laid out in field order; each pair touches only its own field, so
         * moving them around changes no behaviour.
         */
        public String getOg_id() {
            return og_id;
        }

        public void setOg_id(String og_id) {
            this.og_id = og_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getOd_id() {
            return od_id;
        }

        public void setOd_id(String od_id) {
            this.od_id = od_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

        public String getSeat_cont() {
            return seat_cont;
        }

        public void setSeat_cont(String seat_cont) {
            this.seat_cont = seat_cont;
        }

        public String getSeat_id() {
            return seat_id;
        }

        public void setSeat_id(String seat_id) {
            this.seat_id = seat_id;
        }

        /**
         * Declared among the methods rather than with the other fields, but it is an ordinary
         * instance field; its position has no effect on initialization or on the accessors that
         * use it.
         */
        private String hi_time;


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getPrice_id() {
            return price_id;
        }

        public void setPrice_id(String price_id) {
            this.price_id = price_id;
        }

        public String getTime_taile() {
            return time_taile;
        }

        public void setTime_taile(String time_taile) {
            this.time_taile = time_taile;
        }

        public String getStruts() {
            return struts;
        }

        public void setStruts(String struts) {
            this.struts = struts;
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
         * Declared after the accessors that read it, which Java allows for instance fields used
         * inside method bodies; it starts as null like the other String fields.
         */
        private String seat_img;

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

        public Object getOrganizer() {
            return organizer;
        }

        /**
         * Stores any object, including null, without conversion; the matching getter hands back
         * the same reference.
         */
        public void setOrganizer(Object organizer) {
            this.organizer = organizer;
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

        public int getContent() {
            return content;
        }

        public void setContent(int content) {
            this.content = content;
        }

        /**
         * Like add_time, this value is raw text with no format check, so a caller parsing it must
         * handle whatever format was stored.
         */
        public String getCg_add_time() {
            return cg_add_time;
        }

        public void setCg_add_time(String cg_add_time) {
            this.cg_add_time = cg_add_time;
        }
    }

    /**
     * Static nested holder for one order's details, made up only of String fields, so every unset
     * value reads back as null and every setter accepts null.
     */
    public static class OrderBean {

        private String order_id;
        private String order_sn;
        /**
         * This amount, like sum_price, coupon_price and yun_price, is a separate text field; the
         * class never computes one from the others, so any total must be derived and kept
         * consistent by the caller.
         */
        private String order_amount;
        private String receiver;
        private String address;
        private String phone;
        private String coupon_id;
        private String yun_price;
        private String sum_price;
        private String payment;
        private String pay_time;
        private String add_time;
        /**
         * Held as plain text; the getter returns exactly what was set, with no masking or trimming
         * applied.
         */
        private String identity;
        private String pay_struts;
        private String order_struts;
        private String coupon_price;
        private String identi_type;
        private String identi_name;
        /**
         * Distinct from GoodsBean's user_id: each bean keeps its own field, and setting one leaves
         * the other unchanged even when both sit in the same PaytypeBean.
         */
        private String user_id;
        private String province;
        private String city;
        private String district;
        private String shopping_struts;
        private String tracking_no;
        /**
         * A String flag, as in GoodsBean; compare it with equals rather than ==.
         */
        private String is_del;
        private String messages;
        private String note;
        private String company;
        private String invoice;
        private String channel;
        private String tt_time;


        /**
         * order_id and order_sn are independent fields; neither is derived from or checked against
         * the other here.
         */
        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public String getReceiver() {
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public String getYun_price() {
            return yun_price;
        }

        public void setYun_price(String yun_price) {
            this.yun_price = yun_price;
        }

        public String getSum_price() {
            return sum_price;
        }

        public void setSum_price(String sum_price) {
            this.sum_price = sum_price;
        }

        public String getPayment() {
            return payment;
        }

        /**
         * Overwrites without checking pay_struts or pay_time, so callers updating payment details
         * must set those related fields themselves.
         */
        public void setPayment(String payment) {
            this.payment = payment;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public String getPay_struts() {
            return pay_struts;
        }

        public void setPay_struts(String pay_struts) {
            this.pay_struts = pay_struts;
        }

        public String getOrder_struts() {
            return order_struts;
        }

        public void setOrder_struts(String order_struts) {
            this.order_struts = order_struts;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public void setCoupon_price(String coupon_price) {
            this.coupon_price = coupon_price;
        }

        public String getIdenti_type() {
            return identi_type;
        }

        public void setIdenti_type(String identi_type) {
            this.identi_type = identi_type;
        }

        public String getIdenti_name() {
            return identi_name;
        }

        public void setIdenti_name(String identi_name) {
            this.identi_name = identi_name;
        }

        public String getUser_id() {
            return user_id;
        }

        /**
         * Accepts any text, including null; there is no link to the goods record's user_id.
         */
        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getShopping_struts() {
            return shopping_struts;
        }

        public void setShopping_struts(String shopping_struts) {
            this.shopping_struts = shopping_struts;
        }

        public String getTracking_no() {
            return tracking_no;
        }

        public void setTracking_no(String tracking_no) {
            this.tracking_no = tracking_no;
        }

        public String getIs_del() {
            return is_del;
        }

        public void setIs_del(String is_del) {
            this.is_del = is_del;
        }

        public String getMessages() {
            return messages;
        }

        public void setMessages(String messages) {
            this.messages = messages;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getInvoice() {
            return invoice;
        }

        public void setInvoice(String invoice) {
            this.invoice = invoice;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getTt_time() {
            return tt_time;
        }

        /**
         * Stores the reference as given; null is accepted and later returned by the getter
         * unchanged.
         */
        public void setTt_time(String tt_time) {
            this.tt_time = tt_time;
        }

    }
}
