/*
 * Describes a reply listing id/name pairs under info.list. Like HomeTypes, the list is declared as
 * a LinkedList, so Gson builds that type. The pairs have getters only, and absent keys stay null.
 */
package com.privonor.dianjinghu.model;

import java.util.LinkedList;

/**
 * Gson bean of a server reply; field names are the JSON keys.
 */
public class HostListInfoTypes {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private LinkedList<ListBean> list;

        public LinkedList<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
