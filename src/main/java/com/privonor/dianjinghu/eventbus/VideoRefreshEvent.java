/*
 * Empty message type with no fields or behaviour; receivers react to the type alone.
 */
package com.privonor.dianjinghu.eventbus;

public class VideoRefreshEvent  {
}
