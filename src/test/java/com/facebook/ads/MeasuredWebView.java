/*
 * Shadows WebView under Robolectric so that measure and layout act as they do for a plain View.
 * onMeasure takes each size from its spec through View.getDefaultSize, and setFrame runs View's
 * own code so the bounds change. This lets the banner and rewarded tests read real sizes from the
 * web view.
 */
package com.facebook.ads;

import android.view.View;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Robolectric's WebView is never measured nor laid out; this one is, as a plain View. */
@Implements(WebView.class)
public class MeasuredWebView extends ShadowWebView {
  @RealObject
  WebView webView;

  @Implementation
  protected void onMeasure(int widthSpec, int heightSpec) {
    // getDefaultSize(0, spec) gives the spec's size for EXACTLY and AT_MOST, and 0 for
    // UNSPECIFIED. For example, EXACTLY 320 gives 320. setMeasuredDimension is called through
    // reflection on View.
    ReflectionHelpers.callInstanceMethod(View.class, webView, "setMeasuredDimension",
        ClassParameter.from(int.class, View.getDefaultSize(0, widthSpec)),
        ClassParameter.from(int.class, View.getDefaultSize(0, heightSpec)));
  }

  @Implementation
  protected boolean setFrame(int left, int top, int right, int bottom) {
    // directlyOn skips the shadow and runs View.setFrame, which stores the new bounds and returns
    // whether they changed.
    return Shadow.directlyOn(webView, View.class, "setFrame", ClassParameter.from(int.class, left),
        ClassParameter.from(int.class, top), ClassParameter.from(int.class, right),
        ClassParameter.from(int.class, bottom));
  }
}
