/*
 * Describes a page of teams under info.list, each with id, title, logo, area icon and three comp_
 * tallies. All values stay JSON strings read through getters, and Gson leaves a field null when
 * its key is absent.
 */
package com.privonor.dianjinghu.model;

import java.util.List;

/**
 * Gson bean of a server reply; field names are the JSON keys.
 */
public class TeamListInfoTypes {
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
            /**
             * id is kept as a string, so comparing teams means comparing strings, not numbers.
             */
            private String id;
            private String title;
            private String logo;
            private String area_icon;
            /**
             * comp_win, comp_ping and comp_fail are separate strings; any total or ratio must
             * parse each one first, and a null one has no default.
             */
            private String comp_win;
            private String comp_ping;
            private String comp_fail;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getLogo() {
                return logo;
            }

            public String getArea_icon() {
                return area_icon;
            }

            public String getComp_win() {
                return comp_win;
            }

            public String getComp_ping() {
                return comp_ping;
            }

            public String getComp_fail() {
                return comp_fail;
            }
        }
    }
}
