package com.privonor.dianjinghu.model;

/**
 * Gson bean of a server reply; field names are the JSON keys.
 */
public class CommentType {
    private int status;
    private InfoBean info;

    public int getStatus() {
        return status;
    }

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private String result;

        public String getResult() {
            return result;
        }
    }
}
