/*
 * Empty message type: it carries no fields, so a receiver learns only that one was sent.
 */
package com.privonor.dianjinghu.eventbus;

public class HomeRefreshEvent {
}
