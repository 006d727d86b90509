/*
 * Carries the py value that TeamContentFragment adopts, sends as its py parameter and signs when
 * it reloads.
 */
package com.privonor.dianjinghu.eventbus;

public class TeamRefreshEvent {

    private String py;

    public TeamRefreshEvent(String py) {
        this.py = py;
    }

    public String getPy() {
        return py;
    }
}
