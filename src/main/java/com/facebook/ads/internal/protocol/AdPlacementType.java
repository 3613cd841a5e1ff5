/*
 * Placement kinds, sent by name as the type parameter of an ad request.
 */
package com.facebook.ads.internal.protocol;

public enum AdPlacementType {
  BANNER, INTERSTITIAL, REWARDED_VIDEO
}
