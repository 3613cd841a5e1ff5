package com.facebook.ads.internal;

/**
 * Declares no members.
 */
public interface cz {
}
