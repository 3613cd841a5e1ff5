/*
 * Full-screen activity that shows the ad whose id arrives in its launch intent. The static
 * launcher puts the id in an extra, and onCreate looks the ad up in the cl registry. An
 * interstitial (bw) just has its rendered view set as content. Otherwise the ad is handled as
 * rewarded (bx): onCreate builds an mx with a listener that turns dotted event names into
 * S2SRewardedVideoAdExtendedListener calls. Later lifecycle callbacks go to that mx, and back
 * presses go first to handlers registered on the ec helper.
 */
package com.facebook.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.facebook.ads.internal.bv;
import com.facebook.ads.internal.bw;
import com.facebook.ads.internal.bx;
import com.facebook.ads.internal.cg;
import com.facebook.ads.internal.cl;
import com.facebook.ads.internal.ec;
import com.facebook.ads.internal.hi;
import com.facebook.ads.internal.mg;
import com.facebook.ads.internal.mx;
import com.facebook.ads.internal.qy;

public class AdActivity extends Activity {
  public ec a;
  public mx b;

  public static void a(Context context, String adId) {
    // FLAG_ACTIVITY_NEW_TASK is set because callers pass a plain Context (the bz or loader
    // context), which need not be an Activity.
    context.startActivity(new Intent(context, AdActivity.class)
        .putExtra("STR_AD_ID_KEY", adId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Interstitials (bw) only need their WebView placed as content; anything else is treated as a
    // rewarded ad (bx).
    bv ad = cl.a().a(getIntent().getStringExtra("STR_AD_ID_KEY"));
    if (ad instanceof bw) {
      // bm.e builds a new oa from the loaded markup on each call and starts its viewability check,
      // so it needs a finished load.
      setContentView(((bw) ad).b.e());
      return;
    }
    final bx rewardedAd = (bx) ad;
    // cc.j holds the orientation constant that is handed straight to Android.
    setRequestedOrientation(rewardedAd.b.h.j);
    a = new ec(this);
    b = new mx(this, new hi(this), new mg.Listener() {
      @Override
      public void a(String event) {
        a(event, null);
      }

      @Override
      public void a(String event, qy data) {
        cg listener = rewardedAd.d;
        Ad videoAd = rewardedAd.a.a();
        // Only the text after the last dot is matched, so "x.y.ad_click" and "ad_click" both reach
        // onAdClicked; with no dot, lastIndexOf gives -1 and the whole name is used. Unknown
        // events are ignored.
        switch (event.substring(event.lastIndexOf('.') + 1)) {
          case "ad_impression":
            listener.onLoggingImpression(videoAd);
            break;
          case "ad_click":
            listener.onAdClicked(videoAd);
            break;
          case "completed":
            listener.onRewardedVideoCompleted();
            break;
          case "server_reward_success":
            listener.onRewardServerSuccess();
            break;
          case "server_reward_failed":
            listener.onRewardServerFailed();
            break;
          case "error":
            listener.onError(videoAd, AdError.INTERNAL_ERROR);
            break;
          case "end_activity":
            listener.onRewardedVideoClosed();
            finish();
            break;
        }
      }

      @Override
      public void a(View view) {
        setContentView(view);
      }
    }, rewardedAd.b.k);
    // The same ec is passed here, so any back handlers added to its list are the ones
    // onBackPressed consults.
    b.a(getIntent(), savedInstanceState, a);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // b stays null for interstitials because onCreate returns before creating it, so each
    // lifecycle hook checks for null.
    if (b != null) {
      b.b(false);
    }
  }

  @Override
  protected void onPause() {
    if (b != null) {
      b.pause(false);
    }
    super.onPause();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (b != null) {
      b.a(outState);
    }
  }

  @Override
  protected void onDestroy() {
    if (b != null) {
      b.a();
    }
    super.onDestroy();
  }

  @Override
  public void onBackPressed() {
    // a is also null for interstitials. The first handler that returns true consumes the press; if
    // none does, the default behaviour finishes the activity.
    if (a != null) {
      for (ec.BackHandler handler : a.backHandlers) {
        if (handler.a()) {
          return;
        }
      }
    }
    super.onBackPressed();
  }
}
