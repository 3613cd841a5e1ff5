/*
 * Parsed ad answer built from the server JSON; missing string fields default to empty strings.
 */
package com.facebook.ads.internal;

import org.json.JSONObject;

public class bd {
  public final ao c;
  public final String h;
  public final ao i;
  public final bb j;
  public final bc k;
  public final String l;

  public bd(JSONObject answer) {
    c = i = new ao(answer.optString("id"));
    h = answer.optString("click");
    j = new bb(answer.optString("markup"),
        new ba(ba.Orientation.values()[answer.optInt("orientation")]));
    k = new bc(answer.optString("reward"));
    l = answer.optString("token");
  }
}
