/*
 * Public ad sizes; toInternalAdSize maps each to the ie constant with the same name.
 */
package com.facebook.ads;

import com.facebook.ads.internal.ie;

public enum AdSize {
  BANNER_320_50, RECTANGLE_HEIGHT_250, INTERSTITIAL;

  public ie toInternalAdSize() {
    return ie.valueOf(name());
  }
}
