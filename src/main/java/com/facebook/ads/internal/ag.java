/*
 * Minimal adapter that keeps the placement type and, for rewarded ads, the RewardData copied from
 * the config after a load.
 */
package com.facebook.ads.internal;

import com.facebook.ads.RewardData;
import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.protocol.AdPlacementType;

public class ag implements AdAdapter {
  public final AdPlacementType a;
  public RewardData rewardData;

  public ag(AdPlacementType placementType) {
    this.a = placementType;
  }

  @Override
  public AdPlacementType getPlacementType() {
    return a;
  }
}
