/*
 * Sends ad events to the server's event path as requests without a callback, adding type and token
 * to the caller's data.
 */
package com.facebook.ads.internal;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class hi implements hh {
  public final Context a;

  public hi(Context context) {
    this.a = context;
  }

  @Override
  public void a(String token, Map<String, String> impressionData) {
    c("impression", token, impressionData);
  }

  @Override
  public void b(String token, Map<String, String> clickData) {
    c("click", token, clickData);
  }

  public void l(String token, Map<String, String> touchData) {
    c("touch", token, touchData);
  }

  public void c(String type, String token, Map<String, String> data) {
    // Copying keeps the caller's map unchanged; type and token overwrite any keys with the same
    // name.
    Map<String, String> params = new HashMap<>(data);
    params.put("type", type);
    params.put("token", token);
    lu.a(a, "event", params, null);
  }
}
