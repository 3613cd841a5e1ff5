/*
 * Layout filled by an oa for the given markup, which maps the page events click, complete, close
 * and error onto the Callback. c() starts a viewability check with a default le rule and calls
 * back with the checker and rule once visible. d() resumes the WebView and restarts that check,
 * and f() stops it and destroys the WebView.
 */
package com.facebook.ads.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.RelativeLayout;

@SuppressLint("ViewConstructor")
public class qc extends RelativeLayout {
  public final Callback a;
  public final oa i;
  public final sy h;
  public final le l = new le();

  public qc(Context context, String markup, hh adEventAdapter, mg.Listener listener,
      final Callback callback, boolean x, boolean y) {
    super(context);
    this.a = callback;
    this.i = new oa(context, markup);
    this.h = i.getViewabilityChecker();
    i.c = event -> {
      switch (event) {
        case "click":
          // Clicks from the page are passed to the callback with false.
          callback.a(false);
          break;
        case "complete":
          callback.b();
          break;
        case "close":
          callback.c();
          break;
        case "error":
          callback.d();
          break;
      }
    };
    addView(i, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
  }

  public oa getAdWebView() {
    return i;
  }

  public void c() {
    // Calling again replaces any pending check, because sy.a removes queued runs first.
    h.a(l, () -> a.a(h, l));
  }

  public void d() {
    i.onResume();
    c();
  }

  public void f() {
    h.b();
    i.destroy();
  }

  public interface Callback {
    void a(sy viewabilityChecker, le adConfig);

    void b();

    void a(boolean isAutobehavior);

    void b_();

    void c();

    void d();
  }
}
