/*
 * Load listener. The click, impression and view callbacks default to no-ops; the load and error
 * callbacks must be implemented.
 */
package com.facebook.ads.internal;

import android.view.View;

import com.facebook.ads.internal.adapters.AdAdapter;

public interface o {
  default void a() {
  }

  default void b() {
  }

  default void a(View view) {
  }

  void a(AdAdapter adAdapter);

  void a(ib adErrorWrapper);
}
