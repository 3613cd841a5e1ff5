/*
 * Lifecycle contract for a full-screen ad: start from an intent, save state, pause, resume and
 * destroy. Its Listener receives named events and the view to show.
 */
package com.facebook.ads.internal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public interface mg {
  void a(Intent intent, Bundle savedInstanceState, ec activityHelper);

  void a(Bundle outState);

  void pause(boolean pauseVideo);

  void b(boolean isAutobehavior);

  void a();

  interface Listener {
    void a(String event);

    void a(String event, qy data);

    void a(View view);
  }
}
