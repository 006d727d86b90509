/*
 * Holds the map passed to the constructor by reference; getSelectedMap returns that same map, so
 * later changes to it are visible to every holder.
 */
package com.privonor.dianjinghu.eventbus;

import java.util.Map;

public class LiveItemRefreshEvent {

    private Map<String, Object> selectedMap;

    public LiveItemRefreshEvent(Map<String, Object> selectedMap) {
        this.selectedMap = selectedMap;
    }

    public Map<String, Object> getSelectedMap() {
        return selectedMap;
    }
}
