package com.privonor.dianjinghu.model;

/**
 * Gson bean of a server reply; field names are the JSON keys.
 */
public class FocusOnType {
    private int status;
    private InfoBean info;

    public int getStatus() {
        return status;
    }

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private int follow;

        public int getFollow() {
            return follow;
        }
    }
}
