/*
 * Gson target for the home page: side holds banners, and re, yan, hua, ti and yy each hold a list
 * of LikelistBean.ListBean, so every goods section parses into the same item type.
 */
package com.lanmenex.app.model;

import java.util.List;

/**
 * Home page data (/api/app/home): the banner list and the five goods sections.
 */
public class MainInfo {

    private List<SideBean> side;
    private List<LikelistBean.ListBean> re;
    private List<LikelistBean.ListBean> yan;
    private List<LikelistBean.ListBean> hua;
    private List<LikelistBean.ListBean> ti;
    private List<LikelistBean.ListBean> yy;

    public List<SideBean> getSide() {
        return side;
    }

    public List<LikelistBean.ListBean> getRe() {
        return re;
    }

    public List<LikelistBean.ListBean> getYan() {
        return yan;
    }

    public List<LikelistBean.ListBean> getHua() {
        return hua;
    }

    public List<LikelistBean.ListBean> getTi() {
        return ti;
    }

    public List<LikelistBean.ListBean> getYy() {
        return yy;
    }

    public static class SideBean {
        private String image;
        /**
         * The banner's image and url, both kept as text.
         */
        private String url;

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Not used by MainInfo's own fields; mCityBean uses it for each city.
     */
    public static class CityBean {
        private String y_name;

        public String getY_name() {
            return y_name;
        }
    }
}
