/*
 * Adds callbacks for rewarded-video completion and close, and for the server reward result.
 */
package com.facebook.ads;

public interface S2SRewardedVideoAdExtendedListener extends AdListener {
  void onRewardedVideoCompleted();

  void onRewardedVideoClosed();

  void onRewardServerSuccess();

  void onRewardServerFailed();
}
