package com.privonor.dianjinghu.model;

/**
 * Gson bean of a server reply; field names are the JSON keys.
 */
public class SMSCodeTypes {
    private int status;
    private String notice;
    private InfoBean info;

    public int getStatus() {
        return status;
    }

    public String getNotice() {
        return notice;
    }

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private String sid;

        public String getSid() {
            return sid;
        }
    }
}
