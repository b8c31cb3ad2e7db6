/*
 * Shared string keys, used both as intent extra names and as SharedPreferences keys, so the code
 * that writes a value and the code that reads it agree on one name.
 */
package com.lanmenex.app.presenter;

public class Config {
    public static final String IDENTITY = "identity";
    public static final String IDTYPE = "id_type";
    public static final String SORT = "sort";
    public static final String CITY = "city";
    public static final String CITYS = "citys";
    public static final String DATE = "date";
    /**
     * Key of the stored user JSON. UserHelper reads it to decide login state and the user id, and
     * overwrites it on profile changes.
     */
    public static final String USER = "user";
    public static final String POS = "pos";
    public static final String ADDR = "addr";
    public static final String ORDERID = "order_id";
    public static final String TYPE = "type";
    public static final String TITLE = "title";
    public static final String TIME = "time";
    public static final String CHOOSE = "CHOOSE";
    public static final String DATA = "data";
    public static final String BROADCAST_ACTION = "BROADCAST_ACTION";
}
