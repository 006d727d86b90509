/*
 * Holds two region lists, lol_area and dota2_area, each entry a country string with its py string.
 * Both are declared LinkedList, so Gson builds that concrete type and callers get its deque
 * methods.
 */
package com.privonor.dianjinghu.model;

import java.util.LinkedList;

/**
 * Gson bean of a server reply; field names are the JSON keys.
 */
public class TeamLocalTypes {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private LinkedList<LolAreaBean> lol_area;
        private LinkedList<Dota2AreaBean> dota2_area;

        public LinkedList<LolAreaBean> getLol_area() {
            return lol_area;
        }

        public LinkedList<Dota2AreaBean> getDota2_area() {
            return dota2_area;
        }

        public static class LolAreaBean {
            private String country;
            private String py;

            public String getCountry() {
                return country;
            }

            public String getPy() {
                return py;
            }
        }

        /**
         * Adds no fields; the dota2 entries have the same two keys as the lol ones, and the
         * separate type keeps the two lists' element types distinct.
         */
        public static class Dota2AreaBean extends LolAreaBean {
        }
    }
}
