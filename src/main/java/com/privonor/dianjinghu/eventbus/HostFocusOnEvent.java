/*
 * Carries one anchor_id string, set in the constructor and read back by getAnchor_id.
 */
package com.privonor.dianjinghu.eventbus;

public class HostFocusOnEvent {
    private String anchor_id;

    public HostFocusOnEvent(String anchor_id) {
        this.anchor_id = anchor_id;
    }

    public String getAnchor_id() {
        return anchor_id;
    }
}
