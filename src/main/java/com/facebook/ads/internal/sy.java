/*
 * Polls a view on its UI queue every 100 ms until the rule's threshold is met, then runs the
 * callback once and stops polling.
 */
package com.facebook.ads.internal;

import android.graphics.Rect;
import android.view.View;

import java.util.Map;

/** Viewability of a view: c, the percent of it on screen, checked while started. */
public class sy implements Runnable {
  public final View a;
  public int c;
  public le d;
  public Runnable e;

  public sy(View view) {
    this.a = view;
  }

  public void a(le rule, Runnable onShown) {
    d = rule;
    e = onShown;
    b();
    // b() first removes any pending run, so a restart never doubles the polling.
    a.post(this);
  }

  public void b() {
    a.removeCallbacks(this);
  }

  @Override
  public void run() {
    Rect visible = new Rect();
    int area = a.getWidth() * a.getHeight();
    // Zero area, a hidden view or no visible rect count as 0, which also avoids division by zero.
    // Example: a 200 by 100 view with 200 by 50 visible gives 50, which meets the default rule.
    c = area > 0 && a.isShown() && a.getGlobalVisibleRect(visible)
        ? 100 * visible.width() * visible.height() / area : 0;
    if (c >= d.a) {
      e.run();
    } else {
      a.postDelayed(this, 100);
    }
  }

  public void a(Map<String, String> data) {
    // Reports the last polled percent, which is 0 before the first run.
    data.put("viewable_percent", String.valueOf(c));
  }
}
