/*
 * Hosts a rewarded-video ad as a RelativeLayout inside an activity and turns its lifecycle into
 * named events on an mg.Listener. Starting from an activity saves that activity's orientation,
 * applies the ad's own orientation, registers a back handler and builds the qc container, which
 * then drives the qc.Callback methods for completion, clicks, errors and closing. Completion sets
 * n and may report the reward to a server in the background. Teardown through a() restores the
 * orientation and clears the listener, context and helper, so the listener-guarded callbacks stop
 * sending events.
 */
package com.facebook.ads.internal;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import common.util.helper.CommonUtils;

import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class mx extends RelativeLayout implements mg,
    qc.Callback {

  public final bd adData;
  public final ao d;
  public final hh a;

  public Context g;
  public mg.Listener i;
  public ec h;
  public qc m;
  /**
   * Returns !n, so its answer flips once b() marks the video complete.
   */
  public final ec.BackHandler k = new ec.BackHandler() {
    @Override
    public boolean a() {
      return !mx.this.n;
    }
  };
  /**
   * Orientation the activity requested before the ad changed it; a() puts it back.
   */
  public int f;
  public boolean n;
  /**
   * Set once a click has been performed; b() then sends a second report through oh.b.
   */
  public boolean l;
  /**
   * Runs the reward-server request; being public, it can be replaced before b() runs.
   */
  public Executor j = kx.b;
  public af o;
  public final ba orientation;

  public mx(Context context, hh adEventAdapter,
      mg.Listener listener, bd adDataModel) {
    super(context);
    this.g = context;
    this.i = listener;
    this.a = adEventAdapter;
    this.adData = adDataModel;
    this.orientation = adDataModel.j.k;
    this.d = adDataModel.i;
  }

  /**
   * A new oh is built on each call, bound to this web view's viewability checker and touch
   * recorder.
   */
  public final oh a(oa adWebView) {
    return new oh(g, true, false,
        "com.facebook.ads.rewarded_video.ad_click",
        d.a, a, i,
        adWebView.getViewabilityChecker(), adWebView.getTouchDataRecorder());
  }

  @Override
  public void a(sy viewabilityChecker, le adConfig) {
    // af is created only on the first call; later calls only run o.a() again.
    if (o == null) {
      o = new af(getContext(), a,
          viewabilityChecker, adConfig, new b(this));
      o.g = adData;
    }
    o.a();
  }

  @Override
  public void b() {
    n = true;
    final String serverRewardUrl = adData.k.b;
    // Don't make a request to the reward server if we don't have it's address
    if (g != null && !TextUtils.isEmpty(serverRewardUrl)) {
      lu serverRewardReporter = new lu(
          g,
          new HashMap<String, String>());
      serverRewardReporter
          .e = new d(
          new WeakReference<mg.Listener>(i));
      serverRewardReporter.executeOnExecutor(j,
          serverRewardUrl);
    }
    if (i != null) {
      i
          .a(
              "com.facebook.ads.rewarded_video.completed",
              new qy(0, 0));
    }
    oa adWebView = m.getAdWebView();
    // Only after an earlier click, and only while the web view exists.
    if (l && adWebView != null) {
      a(adWebView).b(adData.h, adData.l,
          new HashMap<String, String>());
    }
  }

  @Override
  public void pause(boolean pauseVideo) {
    m.i.b();
    m.h.b();
  }

  @Override
  public void a(boolean isAutobehavior) {
    l = true;
    oa adWebView = m.getAdWebView();
    if (adWebView == null) {
      return;
    }
    oh adWebViewClientHandler = a(adWebView);
    adWebViewClientHandler.a(adData.h, adData.l,
        new HashMap<String, String>());
    // Action is enabled only when the click was not automatic.
    adWebViewClientHandler.setActionEnabled(!isAutobehavior);
    adWebViewClientHandler.performClick();
  }

  @Override
  public void a(Bundle data) {
    // We don't currently support saving the internal video playback state.
  }

  @Override
  public void b_() {

  }

  @Override
  public void b(boolean isAutobehavior) {
    m.d();
  }

  @Override
  public void c() {
    if (i != null) {
      i.a("com.facebook.ads.rewarded_video.end_activity");
    }
  }

  @Override
  public void d() {
    if (i != null) {
      i.a("com.facebook.ads.rewarded_video.error");
    }
  }

  @Override
  public void onWindowFocusChanged(boolean hasWindowFocus) {
    super.onWindowFocusChanged(hasWindowFocus);
    if (m.getAdWebView() == null) {
      return;
    }
    // Regaining focus resumes through m.d(); losing it pauses.
    if (hasWindowFocus) {
      m.d();
    } else {
      pause(false);
    }
  }

  @Override
  public void a() {
    if (h != null) {
      h.backHandlers.remove(k);
      // Restores the orientation saved in f at start.
      CommonUtils.setRequestedOrientation(h.n, f);
    }

    if (m != null) {
      oa wv = m.getAdWebView();
      // Logged only when adData.l is non-empty; the map holds the viewability data plus the
      // serialized touch data under "touch".
      if (wv != null && !TextUtils.isEmpty(adData.l)) {
        Map<String, String> data = new HashMap<String, String>();
        wv.getViewabilityChecker().a(data);
        data.put("touch", CommonUtils.serialize(wv.getTouchDataRecorder().e()));
        ((hi) a).l(adData.l, data);
      }
      m.f();
    }
    // Clearing these makes the start method and the listener-guarded callbacks do nothing
    // afterwards.
    i = null;
    h = null;
    g = null;
  }

  @Override
  public void a(Intent intent, Bundle savedInstanceState,
      ec activityHelper) {
    // Does nothing after teardown, or before a listener and context exist, so no container is
    // built.
    if (i == null || g == null) {
      return;
    }

    this.h = activityHelper;
    activityHelper.backHandlers.add(k);
    Activity activity = activityHelper.n;
    this.f = activity.getRequestedOrientation();

    // Apply the orientation requested by the ad configuration
    switch (orientation.j.ordinal()) {
      case 2:
        CommonUtils.setRequestedOrientation(activity, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        break;
      case 1:
        CommonUtils.setRequestedOrientation(activity, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        break;
      case 0:
        CommonUtils.setRequestedOrientation(activity, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        break;
    }

    qc adContainer = new qc(
        g,
        bb.a(adData),
        a,
        i,
        this, true, false);

    this.m = adContainer;
    addView(adContainer);
    // The listener receives this view before c() starts the container.
    i.a(this);
    adContainer.c();
  }

  public void setListener(mg.Listener listener) {
    this.i = listener;
  }

  public static class d implements
      lu.Callback {

    public final WeakReference<mg.Listener> a;

    private d(
        WeakReference<mg.Listener> listenerRef) {
      this.a = listenerRef;
    }

    @Override
    public void a(lv response) {
      // Listener was already released.
      if (a.get() == null) {
        return;
      }
      // Only HTTP 200 counts as success; a null response or any other code reports failure.
      if (response != null && response.a == HttpURLConnection.HTTP_OK) {
        mg.Listener listener = a.get();
        listener.a("com.facebook.ads.rewarded_video.server_reward_success");
      } else {
        mg.Listener listener = a.get();
        listener.a("com.facebook.ads.rewarded_video.server_reward_failed");
      }

    }

    /**
     * Called without a response, so it always reports failure while the listener is still alive.
     */
    @Override
    public void a() {
      // Listener was already released.
      if (a.get() == null) {
        return;
      }
      mg.Listener listener = a.get();
      listener.a("com.facebook.ads.rewarded_video.server_reward_failed");
    }
  }

  /**
   * Impression callback handed to af; it reads view.i when called, so no impression is sent after
   * a() clears the listener.
   */
  public static class b extends q {
    private final mx view;

    public b(mx view) {
      this.view = view;
    }

    @Override
    public void a() {
      mg.Listener listener = view.i;
      if (listener != null) {
        listener.a("com.facebook.ads.rewarded_video.ad_impression");
      }
    }
  }

}
