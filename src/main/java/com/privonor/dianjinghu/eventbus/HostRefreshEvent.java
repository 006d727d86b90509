/*
 * Carries one cate_id string, fixed at construction and read by getCate_id.
 */
package com.privonor.dianjinghu.eventbus;

public class HostRefreshEvent {
    private String cate_id;

    public HostRefreshEvent(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getCate_id() {
        return cate_id;
    }
}
