/*
 * Abstract one-method callback, run by af once its impression fires.
 */
package com.facebook.ads.internal;

public abstract class q {
  public abstract void a();
}
