/*
 * Message object holding one int position, fixed in the constructor and read by getPosition.
 */
package com.privonor.dianjinghu.eventbus;

public class FragmentSelectedEvent {
    private int position;

    public FragmentSelectedEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
