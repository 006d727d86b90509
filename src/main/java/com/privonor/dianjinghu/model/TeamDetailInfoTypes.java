/*
 * Carries one team's detail reply under info.list: name, logo, full name, regional and world rank,
 * score, and a roster of players. Here list is a single object rather than an array, so Gson
 * expects a JSON object at that key. Every scalar stays a string, and an absent key reads back as
 * null.
 */
package com.privonor.dianjinghu.model;

import java.util.List;

/**
 * Gson bean of a server reply; field names are the JSON keys.
 */
public class TeamDetailInfoTypes {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        /**
         * A single ListBean, not a List, so the JSON under list must be an object, unlike the
         * other team replies.
         */
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public static class ListBean {
            private String title;
            private String logo;
            private String full_name;
            private String rank_area;
            private String rank_world;
            private String score;
            /**
             * Roster in the order the reply gives it; null when the reply has no team_player key,
             * so callers check before iterating.
             */
            private List<TeamPlayerBean> team_player;

            public String getTitle() {
                return title;
            }

            public String getLogo() {
                return logo;
            }

            public String getFull_name() {
                return full_name;
            }

            public String getRank_area() {
                return rank_area;
            }

            public String getRank_world() {
                return rank_world;
            }

            public String getScore() {
                return score;
            }

            public List<TeamPlayerBean> getTeam_player() {
                return team_player;
            }

            public static class TeamPlayerBean {
                private String icon;
                private String game_name;
                private String real_name;
                /**
                 * Kept as an id string; no mapping to anything else happens in this bean.
                 */
                private String game_position_id;
                private String area_icon;
                /**
                 * kda and gold_per_min arrive as preformatted strings, so they can be shown as
                 * given but must be parsed before comparing or sorting.
                 */
                private String kda;
                private String gold_per_min;

                public String getIcon() {
                    return icon;
                }

                public String getGame_name() {
                    return game_name;
                }

                public String getReal_name() {
                    return real_name;
                }

                public String getGame_position_id() {
                    return game_position_id;
                }

                public String getArea_icon() {
                    return area_icon;
                }

                public String getKda() {
                    return kda;
                }

                public String getGold_per_min() {
                    return gold_per_min;
                }
            }
        }
    }
}
