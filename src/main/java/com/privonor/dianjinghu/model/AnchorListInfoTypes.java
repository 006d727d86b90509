/*
 * Gson fills these beans from a reply with two anchor lists: focus_list, whose entries also carry
 * live_status, and interest_list. FocusListBean extends InterestListBean, so entries in both lists
 * share the id, name, avatar, description and live_url getters. A FocusListBean can also be used
 * wherever an InterestListBean is expected. Keys missing from the JSON leave fields null, or 0 for
 * live_status.
 */
package com.privonor.dianjinghu.model;

import java.util.List;

/**
 * Gson bean of a server reply; field names are the JSON keys.
 */
public class AnchorListInfoTypes {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private List<FocusListBean> focus_list;
        private List<InterestListBean> interest_list;

        public List<FocusListBean> getFocus_list() {
            return focus_list;
        }

        public List<InterestListBean> getInterest_list() {
            return interest_list;
        }

        public static class FocusListBean extends InterestListBean {
            private int live_status;

            public int getLive_status() {
                return live_status;
            }
        }

        public static class InterestListBean {
            private String id;
            private String name;
            private String avatar;
            private String description;
            private String live_url;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getDescription() {
                return description;
            }

            public String getLive_url() {
                return live_url;
            }
        }
    }
}
