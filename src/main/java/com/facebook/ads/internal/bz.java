/*
 * Interstitial config. Context, ad and placement id are fixed; d and e are copied into the request
 * as hints and mediation.
 */
package com.facebook.ads.internal;

import android.content.Context;

import com.facebook.ads.Ad;

import java.util.EnumSet;

public class bz {
  public final Context a;
  public final Ad b;
  public final String c;
  public String d;
  public String e;
  public EnumSet<?> f;
  public String g;

  public bz(Context context, Ad ad, String placementId) {
    this.a = context;
    this.b = ad;
    this.c = placementId;
  }
}
