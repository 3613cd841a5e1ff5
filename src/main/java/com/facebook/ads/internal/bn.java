/*
 * Rewarded-video loader. It reuses bm's request with interstitial rendering and rewarded
 * placement. Its e() does not render a view: it adds the reward parameters to the reward URL, then
 * opens AdActivity for this ad id.
 */
package com.facebook.ads.internal;

import android.net.Uri;

import com.facebook.ads.AdActivity;
import com.facebook.ads.RewardData;
import com.facebook.ads.internal.protocol.AdPlacementType;

public class bn extends bm {
  public final cc h;
  public final String i;

  public bn(cc config, String adId) {
    super(config.b, new bl(config.c, RenderType.WEBVIEW_INTERSTITIAL,
        AdPlacementType.REWARDED_VIDEO, ie.INTERSTITIAL, 1));
    this.h = config;
    this.i = adId;
    j.e = config.d;
    j.f = config.e;
  }

  @Override
  public oa e() {
    RewardData reward = f.rewardData;
    if (reward != null) {
      // Uri.Builder percent-encodes both values and keeps any query parameters already in the URL.
      k.k.b = Uri.parse(k.k.b).buildUpon().appendQueryParameter("user_id", reward.a)
          .appendQueryParameter("currency", reward.b).toString();
    }
    AdActivity.a(a, i);
    // Returns null because AdActivity builds the rewarded content itself.
    return null;
  }
}
