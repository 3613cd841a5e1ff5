/*
 * Immutable error value made of a numeric code and a message, with two predefined constants.
 */
package com.facebook.ads;

import com.facebook.ads.internal.ib;

public class AdError {
  public static final AdError INTERNAL_ERROR = new AdError(2001, "Internal error");
  public static final AdError SHOW_CALLED_BEFORE_LOAD_ERROR =
      new AdError(7001, "Show called before the ad loaded");

  public final int a;
  public final String b;

  public AdError(int code, String message) {
    this.a = code;
    this.b = message;
  }

  public int getErrorCode() {
    return a;
  }

  public String getErrorMessage() {
    return b;
  }

  /**
   * Always builds a new instance, even when the code equals a constant's, so compare codes rather
   * than references.
   */
  public static AdError getAdErrorFromWrapper(ib adErrorWrapper) {
    return new AdError(adErrorWrapper.a, adErrorWrapper.b);
  }
}
