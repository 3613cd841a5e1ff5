/*
 * Empty ad handle; cc keeps one to pass to listener callbacks.
 */
package com.facebook.ads;

public class RewardedVideoAd implements Ad {
}
