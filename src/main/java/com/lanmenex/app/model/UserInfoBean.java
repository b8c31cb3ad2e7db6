/*
 * Gson target for the logged-in user, with the profile nested under info.
 */
package com.lanmenex.app.model;

/**
 * Logged-in user (/api/app/userinfo), kept as JSON under the "user" preference.
 */
public class UserInfoBean {

    private int result;
    private InfoBean info;

    /**
     * Null if the response has no info.
     */
    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private String id;
        private String user_nickname;
        private String avatar;
        private String mobile;
        private String sex;
        private String identity;

        public String getId() {
            return id;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        /**
         * The only setter, so after parsing the avatar alone can change while the rest stays as
         * received.
         */
        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getMobile() {
            return mobile;
        }

        public String getSex() {
            return sex;
        }

        public String getIdentity() {
            return identity;
        }
    }
}
