/*
 * Gson target for one province entry; Gson ignores keys that have no matching field.
 */
package com.lanmenex.app.model;

import java.util.List;

/**
 * One province of the asset province_data.json: its cities, each with its areas.
 */
public class JsonBean {

    private List<CityBean> cityList;

    public List<CityBean> getCityList() {
        return cityList;
    }

    public static class CityBean {
        private String name;
        /**
         * Area names as plain strings, in file order.
         */
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
