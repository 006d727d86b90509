/*
 * Holds per-hero pick and ban records under info.list, with every value kept as the raw JSON
 * string. Gson fills the private fields by reflection, so there are no setters, and a key missing
 * from the reply leaves its getter returning null.
 */
package com.privonor.dianjinghu.model;

import java.util.List;

/**
 * Gson bean of a server reply; field names are the JSON keys.
 */
public class TeamBPInfoTypes {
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
            private String hero_icon;
            /**
             * pick_number and ban_number are strings, like the rates, so any arithmetic on them
             * needs parsing first.
             */
            private String pick_number;
            private String pick_win_rate;
            private String ban_number;
            private String ban_win_rate;

            public String getHero_icon() {
                return hero_icon;
            }

            public String getPick_number() {
                return pick_number;
            }

            public String getPick_win_rate() {
                return pick_win_rate;
            }

            public String getBan_number() {
                return ban_number;
            }

            public String getBan_win_rate() {
                return ban_win_rate;
            }
        }
    }
}
