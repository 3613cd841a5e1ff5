/*
 * Message and detail pair for logged errors.
 */
package com.facebook.ads.internal;

public class mc {
  public final String a;
  public final String b;

  public mc(String message, String detail) {
    this.a = message;
    this.b = detail;
  }
}
