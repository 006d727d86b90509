/*
 * Describes a team match-record reply: info.list holds one entry per match against opponent_team.
 * Each entry has both sides' kill fields, money, duration and result. Every field is the string
 * received, so counts and money must be parsed before comparing or adding. The values result can
 * take are set by the server, not by this class.
 */
package com.privonor.dianjinghu.model;

import java.util.List;

/**
 * Gson bean of a server reply; field names are the JSON keys.
 */
public class TeamAchievementInfoTypes {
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
            private String opponent_team;
            private String team_kill_hero;
            private String opponent_team_kill_hero;
            private String money;
            private String duration;
            private String result;

            public String getOpponent_team() {
                return opponent_team;
            }

            public String getTeam_kill_hero() {
                return team_kill_hero;
            }

            public String getOpponent_team_kill_hero() {
                return opponent_team_kill_hero;
            }

            public String getMoney() {
                return money;
            }

            public String getDuration() {
                return duration;
            }

            public String getResult() {
                return result;
            }
        }
    }
}
