package com.facebook.ads.internal;

public class ba {
  public final a_2 j;

  public ba(a_2 orientation) {
    this.j = orientation;
  }

  public enum a_2 {
    ANY, PORTRAIT, LANDSCAPE
  }
}
