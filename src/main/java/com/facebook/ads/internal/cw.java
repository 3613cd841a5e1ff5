package com.facebook.ads.internal;

import android.content.res.Configuration;

/**
 * Receives configuration changes.
 */
public interface cw {
  void a(Configuration newConfig);
}
