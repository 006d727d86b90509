/*
 * Describes an anchor-detail reply. info carries a game_icon, the anchor_detail with its synopsis,
 * and the anchor_video list. The synopsis holds the profile header fields plus content, a list of
 * name/value pairs that ItemHostInfoAdapter binds one per row. Each anchor_video entry describes
 * one video with its cover, time and source.
 */
package com.privonor.dianjinghu.model;

import java.util.List;

/**
 * Gson bean of a server reply; field names are the JSON keys.
 */
public class HostDetailInfoType {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private String game_icon;
        private AnchorDetailBean anchor_detail;
        private List<AnchorVideoBean> anchor_video;

        public String getGame_icon() {
            return game_icon;
        }

        public AnchorDetailBean getAnchor_detail() {
            return anchor_detail;
        }

        public List<AnchorVideoBean> getAnchor_video() {
            return anchor_video;
        }

        public static class AnchorDetailBean {
            private SynopsisBean synopsis;

            public SynopsisBean getSynopsis() {
                return synopsis;
            }

            public static class SynopsisBean {
                private String name;
                private String avatar;
                private String description;
                /**
                 * fans stays the string received; parse it before comparing or adding.
                 */
                private String fans;
                /**
                 * This is an int, so a reply without live_status reads as 0.
                 */
                private int live_status;
                /**
                 * ItemHostInfoAdapter uses this list as given and has no null check, so a reply
                 * without content needs an empty list substituted before binding.
                 */
                private List<ContentBean> content;

                public String getName() {
                    return name;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getDescription() {
                    return description;
                }

                public String getFans() {
                    return fans;
                }

                public int getLive_status() {
                    return live_status;
                }

                public List<ContentBean> getContent() {
                    return content;
                }

                /**
                 * ItemHostInfoAdapter.getView reads both getters; a null name or value shows as an
                 * empty text view.
                 */
                public static class ContentBean {
                    private String name;
                    private String value;

                    public String getName() {
                        return name;
                    }

                    public String getValue() {
                        return value;
                    }
                }
            }
        }

        public static class AnchorVideoBean {
            private String id;
            private String title;
            private String url;
            private String cover;
            /**
             * This is kept as the server's string; DateUtils takes epoch milliseconds as a long,
             * so it must be parsed first.
             */
            private String add_time;
            private String source_from;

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

            public String getAdd_time() {
                return add_time;
            }

            public String getSource_from() {
                return source_from;
            }
        }
    }
}
