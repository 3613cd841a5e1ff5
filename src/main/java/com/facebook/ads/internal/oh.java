/*
 * Clickable view that records each click. It adds the ad id, viewability and touch data to the
 * click data, sends that as a click event for the token, and passes the configured event name to
 * the listener. When action is enabled, it then opens the URL in another app.
 */
package com.facebook.ads.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import common.util.helper.CommonUtils;

import java.util.Map;

@SuppressLint("ViewConstructor")
public class oh extends View {
  public final String a;
  public final String b;
  public final hh c;
  public final mg.Listener d;
  public final sy e;
  public final oa.TouchDataRecorder f;
  public boolean g;

  public oh(Context context, boolean x, boolean y, String clickEvent, String adId,
      hh adEventAdapter, mg.Listener listener, sy viewabilityChecker, oa.TouchDataRecorder touchDataRecorder) {
    super(context);
    this.a = clickEvent;
    this.b = adId;
    this.c = adEventAdapter;
    this.d = listener;
    this.e = viewabilityChecker;
    this.f = touchDataRecorder;
  }

  public void a(final String url, final String token, final Map<String, String> data) {
    // Replaces any earlier click listener. The same data map is captured and changed on every
    // click, so repeated clicks overwrite the same keys.
    setOnClickListener(view -> {
      b(url, token, data);
      // g is read at click time, so a later setActionEnabled call still takes effect.
      if (g) {
        getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
      }
    });
  }

  public void b(String url, String token, Map<String, String> data) {
    // The map must be mutable, because ad id, viewability and touch entries are written into it.
    data.put("ad_id", b);
    e.a(data);
    data.put("touch", CommonUtils.serialize(f.e()));
    c.b(token, data);
    // With no listener, the click is still sent to the server.
    if (d != null) {
      d.a(a);
    }
  }

  public void setActionEnabled(boolean enabled) {
    g = enabled;
  }
}
