/*
 * Turns every rewarded-video callback into a message to the client that owns the ad id, one code
 * from 2013 to 2020 per callback. The Ad argument is never sent. Only onError attaches a bundle,
 * holding the error's code and message.
 */
package com.facebook.ads.internal;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.S2SRewardedVideoAdExtendedListener;

public class cg implements S2SRewardedVideoAdExtendedListener {
  public final gz.Sender a;
  public final String b;

  public cg(gz.Sender sender, String adId) {
    this.a = sender;
    this.b = adId;
  }

  @Override
  public void onError(Ad ad, AdError error) {
    a.b(2014, b, error);
  }

  @Override
  public void onAdLoaded(Ad ad) {
    a.a(2013, b, null);
  }

  @Override
  public void onAdClicked(Ad ad) {
    a.a(2015, b, null);
  }

  @Override
  public void onLoggingImpression(Ad ad) {
    a.a(2016, b, null);
  }

  @Override
  public void onRewardedVideoCompleted() {
    a.a(2017, b, null);
  }

  @Override
  public void onRewardedVideoClosed() {
    a.a(2018, b, null);
  }

  @Override
  public void onRewardServerSuccess() {
    a.a(2019, b, null);
  }

  @Override
  public void onRewardServerFailed() {
    a.a(2020, b, null);
  }
}
