/*
 * Gson target for the address list: the outer object holds the adds array, and each element is an
 * AddsBean filled from the JSON keys of the same names. CartBean reuses AddsBean for the cart's
 * address.
 */
package com.lanmenex.app.model;

import java.io.Serializable;
import java.util.List;

/**
 * The user's addresses (/api/app/useradds, key "default" already rewritten to "def").
 */
public class AddrsBean {

    /**
     * Null if the response has no adds key, because Gson leaves absent fields unset.
     */
    private List<AddsBean> adds;

    public List<AddsBean> getAdds() {
        return adds;
    }

    /**
     * Serializable, so an address can be written with Java serialization as one object.
     */
    public static class AddsBean implements Serializable {
        private String address_id;
        private String reg_name;
        private String phone;
        /**
         * Java reserves default as a keyword, so that value is held under def.
         */
        private String def;
        private String pro;
        private String cit;
        private String dis;
        private String address;
        private String province;
        private String city;
        private String district;

        public String getAddress_id() {
            return address_id;
        }

        public String getReg_name() {
            return reg_name;
        }

        public String getPhone() {
            return phone;
        }

        public String getDef() {
            return def;
        }

        public String getPro() {
            return pro;
        }

        public String getCit() {
            return cit;
        }

        public String getDis() {
            return dis;
        }

        public String getAddress() {
            return address;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }
    }
}
