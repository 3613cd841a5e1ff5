/*
 * Fires a single impression once the checker's visible percent reaches the rule's threshold. It
 * sends an impression event for the ad's token with the viewability data, then notifies the
 * listener.
 */
package com.facebook.ads.internal;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class af {
  public final hh a;
  public final sy b;
  public final le c;
  public final q d;
  public boolean e;
  public bd g;

  public af(Context context, hh adEventAdapter, sy viewabilityChecker, le rule, q listener) {
    this.a = adEventAdapter;
    this.b = viewabilityChecker;
    this.c = rule;
    this.d = listener;
  }

  public void a() {
    // e makes this run only once. With the default le threshold of 50, a checker at 49 returns
    // here and one at 50 goes on; g must be set before the call.
    if (e || b.c < c.a) {
      return;
    }
    e = true;
    Map<String, String> data = new HashMap<>();
    b.a(data);
    a.a(g.l, data);
    d.a();
  }
}
