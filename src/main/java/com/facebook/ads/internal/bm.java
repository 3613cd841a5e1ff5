/*
 * Loads one ad over HTTP and then renders it. a(bid) turns the bl request into query parameters.
 * Its callback then reports a server error, or stores the parsed bd and a new ag adapter, or
 * reports a bad or failed response, always through the o listener. e() must follow a successful
 * load because it reads k, and c() stops the viewability checks and destroys the view.
 */
package com.facebook.ads.internal;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** The loader: asks the ad server for an ad (k, adapter f) and renders it in an oa (g). */
public class bm {
  public final Context a;
  public final bl j;
  public o listener;
  public ag f;
  public bd k;
  public oa g;

  public bm(Context context, bl request) {
    this.a = context;
    this.j = request;
  }

  public void a(String bidPayload) {
    Map<String, String> params = new HashMap<>();
    params.put("placement", j.a);
    params.put("render", j.b.name());
    params.put("type", j.c.name());
    params.put("width", String.valueOf(j.d.a));
    params.put("height", String.valueOf(j.d.b));
    params.put("count", String.valueOf(j.g));
    // Null hints or mediation are allowed, because lu leaves out parameters whose value is null.
    params.put("hints", j.e);
    params.put("mediation", j.f);
    params.put("bid", bidPayload);
    lu.a(a, "ad", params, new lu.Callback() {
      @Override
      public void a(lv response) {
        try {
          // A body that is not JSON, or an error object without an int code or a message, ends in
          // the JSONException branch below.
          JSONObject answer = new JSONObject(response.b);
          JSONObject error = answer.optJSONObject("error");
          if (error != null) {
            listener.a(new ib(error.getInt("code"), error.getString("message")));
          } else {
            k = new bd(answer);
            f = new ag(j.c);
            listener.a(f);
          }
        } catch (JSONException e) {
          // 2001 is the same code as AdError.INTERNAL_ERROR, and the status goes into the message,
          // for example "Bad answer, HTTP 502".
          listener.a(new ib(2001, "Bad answer, HTTP " + response.a));
        }
      }

      @Override
      public void a() {
        // Runs when lu got no response at all; HTTP error statuses still arrive through a(lv)
        // above.
        listener.a(new ib(1000, "Network error"));
      }
    });
  }

  public oa e() {
    g = new oa(a, bb.a(k));
    // Only click events from the markup are forwarded; other events are ignored here.
    g.c = event -> {
      if ("click".equals(event)) {
        listener.a();
      }
    };
    listener.a(g);
    // The impression is reported through listener.b once the default le threshold, 50 percent
    // visible, is reached.
    g.getViewabilityChecker().a(new le(), listener::b);
    return g;
  }

  public void c() {
    if (g != null) {
      g.getViewabilityChecker().b();
      g.destroy();
    }
  }
}
