/*
 * Process-wide singleton registry that maps an ad id to an Entry. Each Entry holds the client's
 * reply Messenger and, once created, the ad object. b(adId) releases the ad and clears that slot
 * but keeps the entry, so messages can still reach the client.
 */
package com.facebook.ads.internal;

import android.os.Messenger;

import java.util.HashMap;
import java.util.Map;

public class cl {
  private static final cl f = new cl();
  public final Map<String, Entry> a = new HashMap<>();

  public static cl a() {
    return f;
  }

  public Entry e(String adId) {
    return a.get(adId);
  }

  public bv a(String adId) {
    Entry entry = e(adId);
    return entry == null ? null : entry.c;
  }

  public void b(String adId) {
    Entry entry = e(adId);
    if (entry != null && entry.c != null) {
      entry.c.c();
      entry.c = null;
    }
  }

  public static class Entry {
    public final String a;
    public final Messenger b;
    public bv c;

    public Entry(String adId, Messenger replyTo) {
      this.a = adId;
      this.b = replyTo;
    }
  }
}
