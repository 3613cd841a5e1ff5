/*
 * Shows rewarded ads in a real AdActivity through Ads.rewarded and checks what happens during the
 * ad's life. The tests cover the requested orientation, back presses, impression and click
 * logging, the reward call on completion, pause and resume, error and close, and teardown. show
 * stores the controller, the activity, its view and the ad's web view for each test. count tallies
 * how often a reply code arrived.
 */
package com.facebook.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.facebook.ads.internal.*;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class RewardedViewTest {
  final Ads ads = new Ads();
  ActivityController<AdActivity> controller;
  AdActivity activity;
  mx view;
  oa ad;

  void show(String adId, RewardData reward) throws Exception {
    controller = ads.rewarded(adId, reward);
    activity = controller.get();
    view = activity.b;
    ad = view.m.getAdWebView();
  }

  int count(int code) {
    return Collections.frequency(ads.codes(), code);
  }

  @Test
  public void startsWithTheAdsOrientationAndTakesBackPresses() throws Exception {
    show("r1", null);
    // Android's requested orientation is -1 for unspecified, 0 for landscape and 1 for portrait.
    // The ad here gives no orientation, so none is requested, even though Ads.rewarded sent 1.
    assertEquals(-1, activity.getRequestedOrientation());
    assertSame(view, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    assertTrue(shadowOf(ad).getLastLoadDataWithBaseURL().data.contains("rewarded-r1"));
    activity.onBackPressed();
    // A back press before completion is swallowed, so the activity does not finish.
    assertFalse(activity.isFinishing());
    int[] requested = {-1, 1, 0};
    for (int orientation = 0; orientation < 3; orientation++) {
      // Each new view is built from ad JSON with orientation 0, 1 and 2. Those values must lead to
      // requests of -1, 1 and 0 in turn.
      new mx(activity, view.a, view.i, new bd(new JSONObject().put("orientation", orientation)))
          .a(null, null, activity.a);
      assertEquals(requested[orientation], activity.getRequestedOrientation());
    }
  }

  @Test
  public void logsTheImpressionOnce() throws Exception {
    show("r2", null);
    Ads.until(() -> count(2016) == 1);
    Ads.until(() -> Ads.logged("/event", "type=impression", "token=" + view.adData.l, "viewable_percent=100"));
    // A pause, a resume and a further second of looper time must not report the impression again.
    controller.pause().resume();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals(1, count(2016));
  }

  @Test
  public void clicksAreLoggedAndOnlyAUsersClickOpens() throws Exception {
    show("r3", null);
    ad.a("click");
    Ads.until(() -> count(2015) == 1);
    Ads.until(() -> Ads.logged("type=click", "token=" + view.adData.l, "touch={", "viewable_percent="));
    // The first click opens the ad's click URL, adData.h, in a new activity.
    assertEquals(view.adData.h, shadowOf(activity).getNextStartedActivity().getDataString());
    view.a(true);
    Ads.until(() -> count(2015) == 2);
    // A later click made through view.a(true) is still reported, but it starts no activity.
    assertNull(shadowOf(activity).getNextStartedActivity());
  }

  @Test
  public void completionAsksForTheRewardAndFreesTheBackPress() throws Exception {
    show("r4", new RewardData("u4", "gems"));
    view.a(true);
    ad.a("complete");
    Ads.until(() -> count(2019) == 1);
    // The server answers /reward with 200 only when user_id is present, and this ad carries "u4".
    assertTrue(Ads.logged("/reward", "user_id=u4", "currency=gems"));
    assertEquals(1, count(2017));
    assertEquals(2, count(2015));
    activity.onBackPressed();
    // After completion the back press is no longer swallowed and finishes the activity.
    assertTrue(activity.isFinishing());

    show("r5", null);
    ad.a("complete");
    // With no RewardData, completion reports 2020 instead of 2019.
    Ads.until(() -> count(2020) == 1);
  }

  @Test
  public void pausesResumesAndReportsErrorAndClose() throws Exception {
    show("r6", null);
    controller.pause();
    assertTrue(shadowOf(ad).wasOnPauseCalled());
    // h.c is cleared so that only the focus change can bring it back to 100.
    view.m.h.c = 0;
    view.onWindowFocusChanged(true);
    Ads.until(() -> view.m.h.c == 100);
    ad.a("error");
    Ads.until(() -> count(2014) == 1);
    ad.a("close");
    Ads.until(() -> count(2018) == 1);
    assertTrue(activity.isFinishing());
  }

  @Test
  public void teardownLogsTouchesAndPutsTheOrientationBack() throws Exception {
    show("r7", null);
    controller.pause().stop().destroy();
    Ads.until(() -> Ads.logged("type=touch", "token=" + view.adData.l, "touch={", "viewable_percent="));
    assertTrue(shadowOf(ad).wasDestroyCalled());
    // The orientation goes back to 1, the value Ads.rewarded sent with the show request.
    assertEquals(1, activity.getRequestedOrientation());
    ad.a("error");
    shadowOf(Looper.getMainLooper()).idle();
    // Once the activity is destroyed, an error from the ad no longer produces a 2014 reply.
    assertEquals(0, count(2014));
  }
}
