/*
 * Carries two lists under info, cate_list and plat_list, declared LinkedList so Gson builds that
 * type.
 */
package com.privonor.dianjinghu.model;

import java.util.LinkedList;

/**
 * Gson bean of a server reply; field names are the JSON keys.
 */
public class VideoTypes {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private LinkedList<CateListBean> cate_list;
        private LinkedList<PlatListBean> plat_list;

        public LinkedList<CateListBean> getCate_list() {
            return cate_list;
        }

        public LinkedList<PlatListBean> getPlat_list() {
            return plat_list;
        }

        /**
         * Both element types reuse every field of HomeTypes.InfoBean.ListBean and add none, so a
         * row of either list binds exactly that bean's keys.
         */
        public static class CateListBean extends HomeTypes.InfoBean.ListBean {
        }

        public static class PlatListBean extends HomeTypes.InfoBean.ListBean {
        }
    }
}
