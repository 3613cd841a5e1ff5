/*
 * Rendering modes, sent by name as the render parameter of an ad request.
 */
package com.facebook.ads.internal;

public enum RenderType {
  WEBVIEW_BANNER_LEGACY, WEBVIEW_BANNER_250, WEBVIEW_INTERSTITIAL
}
