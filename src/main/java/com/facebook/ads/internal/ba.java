/*
 * Ad format holding the orientation decoded from the answer.
 */
package com.facebook.ads.internal;

public class ba {
  public final Orientation j;

  public ba(Orientation orientation) {
    this.j = orientation;
  }

  public enum Orientation {
    ANY, PORTRAIT, LANDSCAPE
  }
}
