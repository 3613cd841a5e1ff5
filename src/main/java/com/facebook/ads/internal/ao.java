/*
 * Wraps an ad id string read from the server answer.
 */
package com.facebook.ads.internal;

public class ao {
  public final String a;

  public ao(String adId) {
    this.a = adId;
  }
}
