package com.facebook.ads.internal;

import android.os.Messenger;

import java.util.HashMap;
import java.util.Map;

public class cl {
  private static final cl f = new cl();
  public final Map<String, a_2> a = new HashMap<>();

  public static cl a() {
    return f;
  }

  public a_2 e(String adId) {
    return a.get(adId);
  }

  public bv a(String adId) {
    a_2 entry = e(adId);
    return entry == null ? null : entry.c;
  }

  public void b(String adId) {
    a_2 entry = e(adId);
    if (entry != null && entry.c != null) {
      entry.c.c();
      entry.c = null;
    }
  }

  public static class a_2 {
    public final String a;
    public final Messenger b;
    public bv c;

    public a_2(String adId, Messenger replyTo) {
      this.a = adId;
      this.b = replyTo;
    }
  }
}
