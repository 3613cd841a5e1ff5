/*
 * Sends coded messages to AdsMessengerService through Ads and checks its replies, its registry
 * lookups and the requests the local server logged. The tests cover client registration, the
 * interstitial and rewarded flows, and the service's own connection. Each test uses a fresh Ads,
 * so each has its own service and reply list. The codes are checked in the order they arrive.
 */
package com.facebook.ads;

import static com.facebook.ads.Ads.bundle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.facebook.ads.internal.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessengerServiceTest {
  /**
   * Each test builds a new service and client, so got starts empty.
   */
  final Ads ads = new Ads();

  @Test
  public void registersAndUnregistersClients() throws Exception {
    ads.send(1, "m1", bundle());
    cl.Entry entry = cl.a().e("m1");
    assertSame(ads.client, entry.b);
    ads.send(1, "m1", bundle());
    // Registering an id that is already held replaces its entry instead of reusing it.
    assertNotSame(entry, cl.a().e("m1"));
    ads.send(2, "m1", bundle());
    assertNull(cl.a().e("m1"));
    ads.send(1010, "m1", bundle("STR_PLACEMENT_KEY", "i"));
    ads.send(1011, "m1", bundle());
    // The id is no longer registered, so codes 1010 and 1011 get no reply. Instead each writes one
    // line under log tag "ma".
    assertEquals(2, ShadowLog.getLogsForTag("ma").size());
    assertTrue(ads.got.isEmpty());
  }

  @Test
  public void interstitialLoadsShowsAndIsDestroyed() throws Exception {
    ads.send(1, "m2", bundle());
    ads.send(1010, "m2", bundle("STR_PLACEMENT_KEY", "inter", "STR_BID_PAYLOAD_KEY", "bid",
        "STR_EXTRA_HINTS_KEY", "hints", "STR_MEDIATION_DATA_KEY", "med"));
    // Reply 1015 has already arrived when send returns, before the server answers. Reply 1018
    // comes later and needs polling.
    assertEquals(List.of(1015), ads.codes());
    Ads.until(() -> ads.codes().contains(1018));
    assertTrue(Ads.logged("placement=inter", "type=INTERSTITIAL", "bid=bid", "hints=hints", "mediation=med"));
    ads.send(1011, "m2", bundle());
    ads.shown();
    ((bw) cl.a().a("m2")).b.g.a("click");
    // These three codes may arrive in any order after the click, so the test waits for all of
    // them.
    Ads.until(() -> ads.codes().containsAll(List.of(1016, 1020, 1021)));
    ads.send(1012, "m2", bundle());
    assertNull(cl.a().a("m2"));
    assertEquals(List.of(1015, 1018, 1016), ads.codes().subList(0, 3));
    // Index 5 is read because indexes 3 and 4 hold 1020 and 1021 in either order.
    assertEquals(1017, (int) ads.codes().get(5));

    ads.send(1010, "m2", bundle("STR_PLACEMENT_KEY", ""));
    Ads.until(() -> ads.codes().contains(1019));
    // Index 7 is read because seven replies came before the error reply.
    Bundle error = ads.got.get(7).getData();
    assertEquals(1001, error.getInt("INT_ERROR_CODE_KEY"));
    assertEquals("No fill", error.getString("STR_ERROR_MESSAGE_KEY"));
  }

  @Test
  public void rewardedShowsOnlyWhenLoadedAndTakesTheReward() throws Exception {
    ads.send(1, "m3", bundle());
    // post does not idle the looper, so the show request is queued right behind the load. It is
    // then handled before the load can finish.
    ads.post(2000, "m3", bundle("STR_PLACEMENT_KEY", "rv"));
    ads.send(2001, "m3", bundle());
    // A show that comes before the load finishes gets 2014, carrying the show-before-load error
    // code, between the load's replies.
    assertEquals(List.of(2010, 2014, 2011), ads.codes().subList(0, 3));
    assertEquals(AdError.SHOW_CALLED_BEFORE_LOAD_ERROR.getErrorCode(),
        ads.got.get(1).getData().getInt("INT_ERROR_CODE_KEY"));
    Ads.until(() -> ads.codes().contains(2013));

    RewardData reward = new RewardData("user", "coins");
    ads.send(2003, "m3", bundle("SRL_RV_REWARD_DATA_KEY", reward));
    bx ad = (bx) cl.a().a("m3");
    // The RewardData object reaches the ad as the same instance, since the bundle never leaves the
    // process.
    assertSame(reward, ad.b.f.rewardData);
    ads.send(2001, "m3", bundle("INT_RV_APP_ORIENTATION_KEY", 1));
    assertEquals("m3", shadowOf(ads.service).getNextStartedActivity().getStringExtra("STR_AD_ID_KEY"));
    assertEquals(1, ad.b.h.j);
    // The reward URL query is built from the user id and currency in the RewardData sent with code
    // 2003.
    assertTrue(ad.b.k.k.b.endsWith("/reward?user_id=user&currency=coins"));
    ads.send(2001, "m3", bundle());
    ads.send(2002, "m3", bundle());
    // The four replies after 2013 must come in this order. After code 2002 the id no longer maps
    // to an ad.
    assertEquals(List.of(2011, 2014, 2011, 2012), ads.codes().subList(4, 8));
    assertNull(cl.a().a("m3"));
  }

  @Test
  public void bindsItselfAndTracksTheConnection() {
    eb connection = ads.service.a;
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(connection.b);
    connection.d.onServiceDisconnected(null);
    assertFalse(connection.b);
    assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().contains(connection.d));
  }
}
