/*
 * Describes a channel-list reply. info.list is declared as a LinkedList, so Gson builds that type,
 * which supports cheap insertion and removal at either end. Unlike the other reply beans, ListBean
 * has setters, so code can fill or change id, name, order_num and py, the same four values
 * NewsSelected stores. order_num is a string, so sorting by it compares text unless it is parsed
 * first: "10" sorts before "9".
 */
package com.privonor.dianjinghu.model;

import java.util.LinkedList;

/**
 * Gson bean of a server reply; field names are the JSON keys.
 */
public class HomeTypes {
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
            private String order_num;
            private String py;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getOrder_num() {
                return order_num;
            }

            public void setOrder_num(String order_num) {
                this.order_num = order_num;
            }

            public String getPy() {
                return py;
            }

            public void setPy(String py) {
                this.py = py;
            }
        }
    }
}
