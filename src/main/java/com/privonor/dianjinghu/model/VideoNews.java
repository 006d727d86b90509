/*
 * Holds a page of videos under info.list, each with id, title, url, cover, anchor and view_num,
 * all strings exactly as the server sent them.
 */
package com.privonor.dianjinghu.model;

import java.util.List;

/**
 * Gson bean of a server reply; field names are the JSON keys.
 */
public class VideoNews {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String title;
            /**
             * Stored verbatim; nothing here checks or normalises the address.
             */
            private String url;
            private String cover;
            private String anchor;
            /**
             * A string, so it can be shown directly, but ordering by it needs parsing.
             */
            private String view_num;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public String getCover() {
                return cover;
            }

            public String getAnchor() {
                return anchor;
            }

            public String getView_num() {
                return view_num;
            }
        }
    }
}
