/*
 * Size helpers: the map gives the render type of the 250-high rectangle, and the method sizes a
 * view in pixels from dp.
 */
package com.facebook.ads.internal;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

public class ig {
  public static final Map<ie, RenderType> a = Map.of(ie.RECTANGLE_HEIGHT_250, RenderType.WEBVIEW_BANNER_250);

  public static void a(DisplayMetrics metrics, View view, ie adSize) {
    ViewGroup.LayoutParams params = view.getLayoutParams();
    // Example: 320 by 50 at density 2.0 gives 640 by 100 pixels, and the int cast drops any
    // fraction.
    params.width = (int) (adSize.a * metrics.density);
    params.height = (int) (adSize.b * metrics.density);
    view.setLayoutParams(params);
  }
}
