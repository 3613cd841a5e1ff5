/*
 * HTTP status and body text; the body is empty when the server sent none.
 */
package com.facebook.ads.internal;

public class lv {
  public final int a;
  public final String b;

  public lv(int status, String body) {
    this.a = status;
    this.b = body;
  }
}
