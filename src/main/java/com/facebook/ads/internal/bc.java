/*
 * Mutable reward URL, which bn rewrites to add user and currency.
 */
package com.facebook.ads.internal;

public class bc {
  public String b;

  public bc(String url) {
    this.b = url;
  }
}
