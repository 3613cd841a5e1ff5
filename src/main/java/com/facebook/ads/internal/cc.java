/*
 * Rewarded config with a fixed context, placement id and ad handle. Settable fields hold hints
 * (d), mediation (e), RewardData (f) and the orientation value j that AdActivity applies.
 */
package com.facebook.ads.internal;

import android.content.Context;

import com.facebook.ads.RewardData;
import com.facebook.ads.RewardedVideoAd;

public class cc {
  public final Context b;
  public final String c;
  public final RewardedVideoAd i;
  public String d;
  public String e;
  public RewardData f;
  public String g;
  public boolean h;
  public int j;

  public cc(Context context, String placementId, RewardedVideoAd ad) {
    this.b = context;
    this.c = placementId;
    this.i = ad;
  }

  public RewardedVideoAd a() {
    return i;
  }
}
