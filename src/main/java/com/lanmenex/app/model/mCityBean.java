/*
 * Gson target for the city list; each entry is a MainInfo.CityBean holding y_name.
 */
package com.lanmenex.app.model;

import java.util.List;

/**
 * City list (/api/app/city).
 */
public class mCityBean {

    private List<MainInfo.CityBean> city;

    public List<MainInfo.CityBean> getCity() {
        return city;
    }
}
