/*
 * Runs AdView banners in a plain Robolectric activity against the local AdServer. load attaches a
 * listener that records each callback as a short string in events, starts the load and waits for
 * the first event. Each test then checks the logged /ad request, the child view's class and pixel
 * size, or later behavior such as clicks, errors, the debug overlay and resizing. Because JUnit
 * makes a new instance per test, each test gets a fresh activity and event list.
 */
package com.facebook.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.view.View;

import com.facebook.ads.internal.*;
import com.facebook.ads.internal.settings.AdInternalSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
  final Activity activity = Robolectric.setupActivity(Activity.class);
  final List<String> events = new ArrayList<>();

  {
    // Reading Ads.settings also runs the Ads static block, which starts the server before any
    // AdView exists.
    AdInternalSettings.a = Ads.settings;
  }

  AdView load(String placementId, AdSize size) throws Exception {
    AdView adView = new AdView(activity, placementId, size);
    adView.setAdListener(new AdListener() {
      @Override
      public void onError(Ad ad, AdError error) {
        events.add("error " + error.getErrorCode() + " " + error.getErrorMessage());
      }

      @Override
      public void onAdLoaded(Ad ad) {
        events.add("loaded");
      }

      @Override
      public void onAdClicked(Ad ad) {
        events.add("clicked");
      }

      @Override
      public void onLoggingImpression(Ad ad) {
        events.add("impression");
      }
    });
    activity.setContentView(adView);
    adView.loadAd();
    // Waiting stops at the first event, whether it is "loaded" or an error.
    Ads.until(() -> !events.isEmpty());
    return adView;
  }

  @Test
  public void loadsAndShowsTheBanner() throws Exception {
    AdView adView = load("banner-1", AdSize.BANNER_320_50);
    assertEquals("loaded", events.get(0));
    assertTrue(Ads.logged("/ad ", "placement=banner-1", "type=BANNER", "render=WEBVIEW_BANNER_LEGACY"));
    View first = adView.getChildAt(0);
    assertTrue(first instanceof oa);
    float density = activity.getResources().getDisplayMetrics().density;
    // The expected size is the banner's dp times the screen density, truncated by the int cast. At
    // density 2.0 that gives 640 by 100.
    assertEquals((int) (320 * density), first.getLayoutParams().width);
    assertEquals((int) (50 * density), first.getLayoutParams().height);
    // The app is not debuggable here, so a.h stays null. The debug-overlay test below sets
    // FLAG_DEBUGGABLE first and finds it filled.
    assertNull(adView.a.h);

    events.clear();
    adView.loadAd();
    // A second load must swap in a new child rather than add one, so the count stays at 1.
    Ads.until(() -> events.contains("loaded"));
    assertEquals(1, adView.getChildCount());
    assertNotSame(first, adView.getChildAt(0));
  }

  @Test
  public void reportsClicksImpressionsAndErrors() throws Exception {
    AdView adView = load("banner-2", AdSize.RECTANGLE_HEIGHT_250);
    assertTrue(Ads.logged("placement=banner-2", "render=WEBVIEW_BANNER_250"));
    // The server's markup has a button that calls ad.a('click'), so calling a("click") on the
    // child copies a tap on it.
    Ads.until(() -> events.contains("impression"));
    ((oa) adView.getChildAt(0)).a("click");
    Ads.until(() -> events.contains("clicked"));

    events.clear();
    load("", AdSize.BANNER_320_50);
    // The server answers an empty placement with code 1001 "No fill", and that error must be the
    // only event.
    assertEquals(List.of("error 1001 No fill"), events);
    assertThrows(IllegalArgumentException.class, () -> new AdView(activity, "p", AdSize.INTERSTITIAL));
    assertThrows(IllegalArgumentException.class, () -> new AdView(activity, "p", null));
  }

  @Test
  public void debugOverlayShowsTheAdAndTogglesOnLongPress() throws Exception {
    // The flag must be set before load, because the overlay in a.h is checked right after loading.
    activity.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
    AdView adView = load("banner-3", AdSize.BANNER_320_50);
    oc overlay = adView.a.h;
    oa adWebView = (oa) adView.getChildAt(0);
    assertEquals("banner-3", overlay.j);
    assertEquals(activity.getPackageName(), overlay.k);
    assertEquals(adView.a.d.k.c.a, overlay.l);
    assertFalse(overlay.l.isEmpty());
    assertSame(adWebView.getViewabilityChecker(), overlay.n.get());
    assertFalse(overlay.i);
    // Each long press on the child flips overlay.i, so two presses bring it back to false.
    View.OnLongClickListener longPress = shadowOf(adWebView).getOnLongClickListener();
    longPress.onLongClick(adWebView);
    assertTrue(overlay.i);
    longPress.onLongClick(adWebView);
    assertFalse(overlay.i);
  }

  @Test
  public void configurationChangeResizesTheAd() throws Exception {
    AdView adView = load("banner-4", AdSize.BANNER_320_50);
    View ad = adView.getChildAt(0);
    // Width is spoiled to 1 so the check can only pass if onConfigurationChanged recomputes it
    // from the density.
    ad.getLayoutParams().width = 1;
    adView.onConfigurationChanged(new Configuration());
    assertEquals((int) (320 * activity.getResources().getDisplayMetrics().density), ad.getLayoutParams().width);
  }
}
