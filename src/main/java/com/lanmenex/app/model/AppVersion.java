/*
 * Gson target for the latest-version response, with the details nested under info.
 */
package com.lanmenex.app.model;

/**
 * Latest app version (/api/app/version).
 */
public class AppVersion {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        /**
         * The only numeric field: it stays 0 when the key is absent, and a non-numeric value makes
         * Gson throw.
         */
        private int version_code;
        private String version;
        private String size;
        private String update_log;
        /**
         * Like the other fields except version_code, kept as the server's text.
         */
        private String android_url;

        public int getVersion_code() {
            return version_code;
        }

        public String getVersion() {
            return version;
        }

        public String getSize() {
            return size;
        }

        public String getUpdate_log() {
            return update_log;
        }

        public String getAndroid_url() {
            return android_url;
        }
    }
}
