package com.privonor.dianjinghu.eventbus;

/**
 * Empty marker event; subscribers react to its type alone.
 */
public class HomeItemRefreshEvent {
}
