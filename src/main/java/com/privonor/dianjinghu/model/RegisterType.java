/*
 * Describes a registration reply. info carries uid, username, nickname, avatar and token, the same
 * values that DianJingHuApp's setters store. Each value can therefore be saved under its own
 * preferences key once a reply arrives.
 */
package com.privonor.dianjinghu.model;

/**
 * Gson bean of a server reply; field names are the JSON keys.
 */
public class RegisterType {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private String uid;
        private String username;
        private String nickname;
        private String avatar;
        private String token;

        public String getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getToken() {
            return token;
        }
    }
}
