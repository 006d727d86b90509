/*
 * Keeps a reference to the given map, not a copy, and getSelectedMap hands back that same
 * instance.
 */
package com.privonor.dianjinghu.eventbus;

import java.util.Map;

public class LiveRefreshEvent {

    private Map<String, Object> selectedMap;

    public LiveRefreshEvent(Map<String, Object> selectedMap) {
        this.selectedMap = selectedMap;
    }

    public Map<String, Object> getSelectedMap() {
        return selectedMap;
    }
}
