/*
 * Holds shared plumbing for the Robolectric ad tests. A static block starts the local AdServer
 * once and stores its address in a shared settings bundle. Each instance builds an
 * AdsMessengerService and a main-looper Messenger that collects the service's replies. Tests send
 * coded messages with post or send, which attach the ad id, the settings and the reply address.
 * They then poll with until while the looper and the server thread move on, and read results
 * through codes and logged.
 */
package com.facebook.ads;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.facebook.ads.internal.ipc.AdsMessengerService;
import com.facebook.ads.internal.settings.AdInternalSettings;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import stubs.AdServer;

/** The ad server stand-in, and a client of AdsMessengerService. */
public class Ads {
  /**
   * Every message built in post carries this bundle, and both Ads and BannerTest point
   * AdInternalSettings.a at it. The AdServer it names therefore lives for the life of the class.
   */
  static final Bundle settings = new Bundle();

  static {
    // Port 0 makes the OS choose a free port, and the URL is built from the port the server
    // actually bound.
    try {
      settings.putString(AdInternalSettings.STR_AD_SERVER_URL_KEY,
          "http://127.0.0.1:" + AdServer.start(0).getAddress().getPort());
    } catch (Exception e) {
      // A static initializer cannot throw checked exceptions, so a startup failure is wrapped
      // instead.
      throw new RuntimeException(e);
    }
  }

  final List<Message> got = new ArrayList<>();
  final AdsMessengerService service = Robolectric.buildService(AdsMessengerService.class).create().get();
  final Messenger client = new Messenger(new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
      // Android recycles a delivered Message after handleMessage returns, so a copy is kept for
      // later reads of what and getData.
      got.add(Message.obtain(msg));
    }
  });

  Ads() {
    AdInternalSettings.a = settings;
  }

  /**
   * Keys go at even indexes and values at odd ones. For example, bundle("k", 1) holds one entry,
   * and bundle() is empty. An odd count throws ArrayIndexOutOfBoundsException, and a value that is
   * not Serializable throws ClassCastException.
   */
  static Bundle bundle(Object... keysAndValues) {
    Bundle data = new Bundle();
    for (int i = 0; i < keysAndValues.length; i += 2) {
      data.putSerializable((String) keysAndValues[i], (Serializable) keysAndValues[i + 1]);
    }
    return data;
  }

  void send(int what, String adId, Bundle data) throws Exception {
    post(what, adId, data);
    // Idling runs the service's handling and the replies it posts, so they are in got before send
    // returns.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Sends without letting the service handle it yet. */
  void post(int what, String adId, Bundle data) throws Exception {
    Message msg = Message.obtain(null, what);
    msg.setData(data);
    // The keys go in after setData, on the same bundle object the message was given.
    data.putString("STR_AD_ID_KEY", adId);
    data.putBundle("BUNDLE_SETTINGS_KEY", settings);
    msg.replyTo = client;
    // Each call wraps the binder from onBind in a new Messenger, so the service's handler receives
    // the message.
    new Messenger(service.onBind(null)).send(msg);
  }

  List<Integer> codes() {
    return got.stream().map(msg -> msg.what).collect(Collectors.toList());
  }

  /** Loads a rewarded ad through the service and starts the activity that its show asks for. */
  ActivityController<AdActivity> rewarded(String adId, RewardData reward) throws Exception {
    got.clear();
    // Code 1 registers the id first, and the load then waits for reply 2013 before the show is
    // sent with orientation 1.
    send(1, adId, bundle());
    send(2000, adId, bundle("STR_PLACEMENT_KEY", "rewarded-" + adId, "SRL_RV_REWARD_DATA_KEY", reward));
    until(() -> codes().contains(2013));
    send(2001, adId, bundle("INT_RV_APP_ORIENTATION_KEY", 1));
    return shown();
  }

  ActivityController<AdActivity> shown() {
    // setup takes the activity through create, start and resume, using the intent the service last
    // started.
    return Robolectric.buildActivity(AdActivity.class, shadowOf(service).getNextStartedActivity()).setup();
  }

  static void until(BooleanSupplier done) throws Exception {
    // The loop runs at most 300 rounds. Each round sleeps 10 ms of real time so the server thread
    // can answer, then moves the looper clock forward 50 ms. That allows about 3 s of real time
    // and 15 s of looper time.
    for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
    // Rechecking here makes the test fail when the condition never came true.
    assertTrue(done.getAsBoolean());
  }

  /** Whether a request with all these parts reached the stand-in. */
  static boolean logged(String... parts) {
    // Each log entry has the form "path {key=value, ...}". So "/ad " with its trailing space
    // matches only /ad requests, and "placement=banner-1" matches that parameter.
    return AdServer.log.stream().anyMatch(entry -> Arrays.stream(parts).allMatch(entry::contains));
  }
}
