/*
 * Describes a news-list reply. info.list holds items with id, title, source, comment count, link,
 * cover and types, all kept as the strings received. comment_num must therefore be parsed before
 * any arithmetic. When info or list is missing from the JSON, Gson leaves it null rather than
 * empty.
 */
package com.privonor.dianjinghu.model;

import java.util.List;

/**
 * Gson bean of a server reply; field names are the JSON keys.
 */
public class HomeNews {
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
            private String source_from;
            private String comment_num;
            private String url;
            private String cover;
            private String types;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getSource_from() {
                return source_from;
            }

            public String getComment_num() {
                return comment_num;
            }

            public String getUrl() {
                return url;
            }

            public String getCover() {
                return cover;
            }

            public String getTypes() {
                return types;
            }
        }
    }
}
