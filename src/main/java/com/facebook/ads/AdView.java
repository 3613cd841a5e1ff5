/*
 * Public banner view that delegates to an ea created in its constructor. setAdListener stores into
 * the ea's f field, loadAd calls a(null) on its d field, and configuration changes are forwarded
 * to it.
 */
package com.facebook.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.ea;

public class AdView extends RelativeLayout implements Ad {
  public final ea a;

  public AdView(Context context, String placementId, AdSize adSize) {
    super(context);
    // AdView.super::onConfigurationChanged gives the ea a handle to RelativeLayout's own handler,
    // which the override below does not call itself.
    a = new ea(context, placementId, adSize, AdView.super::onConfigurationChanged, this);
  }

  public void setAdListener(AdListener listener) {
    a.f = listener;
  }

  public void loadAd() {
    a.d.a(null);
  }

  @Override
  protected void onConfigurationChanged(Configuration newConfig) {
    a.a(newConfig);
  }
}
