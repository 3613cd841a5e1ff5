/*
 * Viewability rule: the percent of the view that must be on screen, 50 by default.
 */
package com.facebook.ads.internal;

public class le {
  public int a = 50;
}
