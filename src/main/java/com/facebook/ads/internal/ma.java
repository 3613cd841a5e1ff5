/*
 * Logs an error at error level with its category, subtype, message and detail.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.util.Log;

public class ma {
  public static void b(Context context, String category, int subtype, mc error) {
    Log.e("ma", category + " " + subtype + ": " + error.a + " " + error.b);
  }
}
