/*
 * Empty message type with no fields; the class itself is the whole message.
 */
package com.privonor.dianjinghu.eventbus;

public class HostEvent {
}
