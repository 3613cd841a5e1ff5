/*
 * Ad request parameters. Most fields are fixed at construction; e and f, sent as hints and
 * mediation, are filled in afterwards by the caller.
 */
package com.facebook.ads.internal;

import com.facebook.ads.internal.protocol.AdPlacementType;

public class bl {
  public final String a;
  public final RenderType b;
  public final AdPlacementType c;
  public final ie d;
  public final int g;
  public String e;
  public String f;

  public bl(String placementId, RenderType renderType, AdPlacementType placementType, ie adSize, int count) {
    this.a = placementId;
    this.b = renderType;
    this.c = placementType;
    this.d = adSize;
    this.g = count;
  }
}
