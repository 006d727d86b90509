/*
 * Empty message type: it carries no data, and its class alone tells a receiver what happened.
 */
package com.privonor.dianjinghu.eventbus;

public class LoginSuccessEvent {
}
