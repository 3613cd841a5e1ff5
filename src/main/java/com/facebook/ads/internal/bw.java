/*
 * Interstitial ad that wraps a bm set up for full-screen interstitial placement. It relays the
 * bm's listener events to the client as numbered messages through gz.Sender. Loading passes the
 * bid to the bm, showing launches AdActivity with the ad id, and c() destroys the rendered view.
 */
package com.facebook.ads.internal;

import com.facebook.ads.AdActivity;
import com.facebook.ads.AdError;
import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.protocol.AdPlacementType;

import java.util.EnumSet;

public class bw implements bv {
  public final bz a;
  public final bm b;
  public final String c;

  public bw(bz config, final gz.Sender sender, final String adId) {
    this.a = config;
    this.c = adId;
    bl request = new bl(config.c, RenderType.WEBVIEW_INTERSTITIAL,
        AdPlacementType.INTERSTITIAL, ie.INTERSTITIAL, 1);
    request.e = config.d;
    request.f = config.e;
    this.b = new bm(config.a, request);
    b.listener = new o() {
      @Override
      public void a() {
        // Codes sent: 1020 for a click, 1021 when viewability is reached, 1018 when loaded, 1019
        // on error; only the error message carries a bundle with the code and message.
        sender.a(1020, adId, null);
      }

      @Override
      public void b() {
        sender.a(1021, adId, null);
      }

      @Override
      public void a(AdAdapter adAdapter) {
        sender.a(1018, adId, null);
      }

      @Override
      public void a(ib adErrorWrapper) {
        sender.b(1019, adId, AdError.getAdErrorFromWrapper(adErrorWrapper));
      }
    };
  }

  public void a(EnumSet<?> cacheFlags, String bidPayload) {
    // cacheFlags is ignored; only the bid reaches the request.
    b.a(bidPayload);
  }

  public void e() {
    AdActivity.a(a.a, c);
  }

  @Override
  public void c() {
    b.c();
  }
}
