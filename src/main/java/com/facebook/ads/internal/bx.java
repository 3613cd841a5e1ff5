/*
 * Rewarded ad that wraps a bn loader and reports load and error results through a cg, which turns
 * them into messages. After a successful load, loaded becomes true and the adapter receives the
 * config's RewardData, which bn.e later adds to the reward URL.
 */
package com.facebook.ads.internal;

import com.facebook.ads.AdError;
import com.facebook.ads.internal.adapters.AdAdapter;

public class bx implements bv {
  public final cc a;
  public final bn b;
  public final cg d;
  public boolean loaded;

  public bx(cc config, gz.Sender sender, String adId) {
    this.a = config;
    this.d = new cg(sender, adId);
    this.b = new bn(config, adId);
    b.listener = new o() {
      @Override
      public void a(AdAdapter adAdapter) {
        ((ag) adAdapter).rewardData = a.f;
        loaded = true;
        d.onAdLoaded(a.a());
      }

      @Override
      public void a(ib adErrorWrapper) {
        d.onError(a.a(), AdError.getAdErrorFromWrapper(adErrorWrapper));
      }
    };
  }

  public void a(String bidPayload, boolean failOnCacheFailure) {
    // failOnCacheFailure has no effect here.
    b.a(bidPayload);
  }

  @Override
  public void c() {
    b.c();
  }
}
