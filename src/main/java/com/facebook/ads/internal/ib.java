/*
 * Internal error code and message, converted to AdError for clients.
 */
package com.facebook.ads.internal;

public class ib {
  public final int a;
  public final String b;

  public ib(int code, String message) {
    this.a = code;
    this.b = message;
  }
}
