/*
 * Internal ad sizes in dp; INTERSTITIAL has zero width and height.
 */
package com.facebook.ads.internal;

public enum ie {
  BANNER_320_50(320, 50), RECTANGLE_HEIGHT_250(300, 250), INTERSTITIAL(0, 0);

  public final int a;
  public final int b;

  ie(int width, int height) {
    this.a = width;
    this.b = height;
  }
}
