/*
 * Reports whether the app is debuggable, read from the application info flag bit.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class gy {
  public static boolean b(Context context) {
    return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
  }
}
