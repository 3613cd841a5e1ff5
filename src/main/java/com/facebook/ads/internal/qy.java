/*
 * Playback position and duration passed with some rewarded-video events.
 */
package com.facebook.ads.internal;

public class qy {
  public final int a;
  public final int b;

  public qy(int position, int duration) {
    this.a = position;
    this.b = duration;
  }
}
