/*
 * Lists matches under info.list, each with status, start time, title, two nested sides holding
 * title and logo, and score_1 and score_2. Scores and start time stay strings, so sorting or date
 * handling must parse them first.
 */
package com.privonor.dianjinghu.model;

import java.util.List;

/**
 * Gson bean of a server reply; field names are the JSON keys.
 */
public class TeamRaceInfoTypes {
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
            private String status;
            private String start_time;
            private String title;
            /**
             * team1 and team2 are nested objects, each null when its key is missing, so a chain
             * like getTeam1().getTitle() must check the side first.
             */
            private Team1Bean team1;
            private Team2Bean team2;
            private String score_1;
            private String score_2;

            public String getStatus() {
                return status;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getTitle() {
                return title;
            }

            public Team1Bean getTeam1() {
                return team1;
            }

            public Team2Bean getTeam2() {
                return team2;
            }

            public String getScore_1() {
                return score_1;
            }

            public String getScore_2() {
                return score_2;
            }

            public static class Team1Bean {
                private String title;
                private String logo;

                public String getTitle() {
                    return title;
                }

                public String getLogo() {
                    return logo;
                }
            }

            /**
             * Inherits title and logo unchanged; Gson binds inherited private fields too, so both
             * sides read the same two keys.
             */
            public static class Team2Bean extends Team1Bean {
            }
        }
    }
}
