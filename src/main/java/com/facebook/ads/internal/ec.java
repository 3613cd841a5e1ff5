/*
 * Activity helper holding back-press handlers; AdActivity asks them in list order and stops at the
 * first that returns true.
 */
package com.facebook.ads.internal;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ec {
  public final Activity n;
  public final List<BackHandler> backHandlers = new ArrayList<>();

  public ec(Activity activity) {
    this.n = activity;
  }

  public interface BackHandler {
    boolean a();
  }
}
