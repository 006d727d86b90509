package com.privonor.dianjinghu.model;

/**
 * Gson bean of a server reply; field names are the JSON keys.
 */
public class FeedBackType {
}
