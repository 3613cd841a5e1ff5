/*
 * Marker type with no methods; listener callbacks receive ad objects as it.
 */
package com.facebook.ads;

public interface Ad {
}
