package com.facebook.ads.internal;

/**
 * Adds nothing to cw.
 */
public interface cy extends cw {
}
