/*
 * Holds an AdsMessengerService and a ServiceConnection that tracks binding in b, and defines
 * MessageHandler, which dispatches incoming Messages on their what code. Every message carries an
 * ad id under STR_AD_ID_KEY. Codes 1 and 2 add or remove a cl.Entry in the cl.a().a map; the entry
 * pairs the id with msg.replyTo. Other codes find that entry or its bv to create, update, run or
 * remove a bw or bx, answering through a.b.a with a code of their own, and missing ads are
 * reported through ma.b under 1012. Unknown codes fall through to Handler.handleMessage.
 */
package com.facebook.ads.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import com.facebook.ads.AdError;
import com.facebook.ads.RewardData;
import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.ipc.AdsMessengerService;
import com.facebook.ads.internal.protocol.AdPlacementType;
import com.facebook.ads.internal.settings.AdInternalSettings;

import java.io.Serializable;
import java.util.EnumSet;

public class eb implements cz {

    public final AdsMessengerService service;

    /**
     * onServiceConnected only sets b; on disconnect b is cleared and the connection is unbound
     * through the held service.
     */
    public final ServiceConnection d = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder iBinder) {
            eb.this.b = true; // Set the bound boolean.
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            eb.this.b = false;
            eb.this.service.unbindService(eb.this.d);
        }
    };

    /**
     * True from the connect callback until the disconnect callback.
     */
    public boolean b;
    public Messenger a;

    public eb(AdsMessengerService service) {
        this.service = service;
    }

    public interface b {
    }

    /**
     * Each handler gets its own gz built from the context; a.a supplies the ad configs and a.b
     * both builds ads and sends replies.
     */
    public static class MessageHandler extends Handler {
        public final gz a;

        public MessageHandler(Context context, b callback) {
            a = new gz(context);
        }

        @Override
        public void handleMessage(Message msg) {
            // The id is read once for all branches and is null when the bundle lacks the key.
            String adId = msg.getData().getString("STR_AD_ID_KEY");
            switch (msg.what) {
                case 1:
                    cl.a().a.put(adId, new cl.Entry(adId, msg.replyTo));
                    break;
                case 2:
                    cl.a().a.remove(adId);
                    break;
                // The nested switch tests the same what value, so codes 1 and 2 never reach it.
                default:
                    switch (msg.what) {
                        case 1010: {
                            String placementId = msg.getData().getString("STR_PLACEMENT_KEY");
                            String bidPayload = msg.getData().getString("STR_BID_PAYLOAD_KEY");
                            // The raw cast accepts null but throws ClassCastException if some
                            // other Serializable sits under the key.
                            EnumSet cacheFlags = (EnumSet) msg.getData()
                                    .getSerializable("SRL_INT_CACHE_FLAGS_KEY");
                            String extraHints = msg.getData().getString("STR_EXTRA_HINTS_KEY");
                            String mediationData = msg.getData().getString("STR_MEDIATION_DATA_KEY");
                            // A static field is overwritten by each 1010 or 2000 message, so the
                            // last one received wins, and a missing bundle sets it to null.
                            AdInternalSettings.a = msg.getData().getBundle("BUNDLE_SETTINGS_KEY");
                            bz adConfig = new bz(a.a, null, placementId);
                            adConfig.d = extraHints;
                            adConfig.e = mediationData;
                            adConfig.g = bidPayload;
                            adConfig.f = cacheFlags;
                            cl.Entry entry = cl.a().e(adId);
                            // A null bv gets a new bw, built and stored in entry.c. An existing bw
                            // is reused and given the new flags and payload. Any other type is
                            // left alone, yet the 1015 reply is sent in all three cases.
                            if (entry != null) {
                                bv existing = entry.c;
                                if (existing == null) {
                                    bw newAd = new bw(adConfig, a.b, adId);
                                    newAd.a(adConfig.f, adConfig.g);
                                    entry.c = newAd;
                                } else if (existing instanceof bw) {
                                    ((bw) existing).a(adConfig.f, adConfig.g);
                                }
                                a.b.a(1015, adId, null);
                            } else {
                                // No reply goes out here; the failure is only reported through
                                // ma.b with the id attached.
                                ma.b(a.a, "api", 1012, new mc("Missing ad.", "AdId" + adId));
                            }
                            break;
                        }
                        case 1011: {
                            // The lookup goes through cl.a().a(adId), a method, not the map field,
                            // and only a bw is accepted before e() runs and 1016 is sent.
                            bv ad = cl.a().a(adId);
                            if (ad != null && ad instanceof bw) {
                                ((bw) ad).e();
                                a.b.a(1016, adId, null);
                            } else {
                                ma.b(a.a, "api", 1012,
                                        new mc("Missing bundle for message.", "Message: " + msg));
                            }
                            break;
                        }
                        // The id goes to cl.a().b and 1017 is sent without first checking that the
                        // id is known.
                        case 1012:
                            cl.a().b(adId);
                            a.b.a(1017, adId, null);
                            break;
                        case 2000: {
                            String placementId = msg.getData().getString("STR_PLACEMENT_KEY");
                            String bidPayload = msg.getData().getString("STR_BID_PAYLOAD_KEY");
                            // Bundle.getBoolean yields false when the key is absent, and the value
                            // is then autoboxed into a Boolean.
                            Boolean failOnCacheFailure = msg.getData()
                                    .getBoolean("BOOL_RV_FAIL_ON_CACHE_FAILURE_KEY");
                            String extraHints = msg.getData().getString("STR_EXTRA_HINTS_KEY");
                            String mediationData = msg.getData().getString("STR_MEDIATION_DATA_KEY");
                            AdInternalSettings.a = msg.getData().getBundle("BUNDLE_SETTINGS_KEY");
                            cc adConfig = new cc(a.a, placementId, null);
                            adConfig.d = extraHints;
                            adConfig.e = mediationData;
                            adConfig.g = bidPayload;
                            adConfig.h = failOnCacheFailure;
                            // The reward data is copied only when it really is a RewardData;
                            // anything else leaves adConfig.f untouched.
                            Serializable rewardData = msg.getData().getSerializable("SRL_RV_REWARD_DATA_KEY");
                            if (rewardData instanceof RewardData) {
                                adConfig.f = (RewardData) rewardData;
                            }
                            cl.Entry entry = cl.a().e(adId);
                            if (entry != null) {
                                bv existing = entry.c;
                                // Same pattern as 1010, but with bx, the payload and the
                                // cache-failure flag, answering 2010.
                                if (existing == null) {
                                    bx newAd = new bx(adConfig, a.b, adId);
                                    newAd.a(adConfig.g, adConfig.h);
                                    entry.c = newAd;
                                } else if (existing instanceof bx) {
                                    ((bx) existing).a(adConfig.g, adConfig.h);
                                }
                                a.b.a(2010, adId, null);
                            } else {
                                ma.b(a.a, "api", 1012, new mc("Missing ad.", "AdId" + adId));
                            }
                            break;
                        }
                        case 2001: {
                            bv ad = cl.a().a(adId);
                            if (ad != null && ad instanceof bx) {
                                bx rewardedAd = (bx) ad;
                                // An absent key gives orientation 0.
                                int orientation = msg.getData().getInt("INT_RV_APP_ORIENTATION_KEY", 0);
                                // loaded is cleared after every show, even when the controller is
                                // null. After one load, a first 2001 runs controller.e() and a
                                // second 2001 reaches this error branch; both still send 2011.
                                if (!rewardedAd.loaded) {
                                    rewardedAd.d.onError(rewardedAd.a.a(), AdError.SHOW_CALLED_BEFORE_LOAD_ERROR);
                                } else {
                                    bn controller = rewardedAd.b;
                                    if (controller != null) {
                                        controller.h.j = orientation;
                                        controller.e();
                                    }
                                    rewardedAd.loaded = false;
                                }
                                a.b.a(2011, adId, null);
                            } else {
                                ma.b(a.a, "api", 1012, new mc("Missing ad: ", "AdId: " + adId));
                            }
                            break;
                        }
                        // Like 1012: the id goes to cl.a().b and 2012 is sent unconditionally.
                        case 2002:
                            cl.a().b(adId);
                            a.b.a(2012, adId, null);
                            break;
                        case 2003: {
                            bv ad = cl.a().a(adId);
                            if (ad != null && ad instanceof bx) {
                                bx rewardedAd = (bx) ad;
                                Serializable serializable = msg.getData().getSerializable("SRL_RV_REWARD_DATA_KEY");
                                if (serializable instanceof RewardData) {
                                    RewardData data = (RewardData) serializable;
                                    // The data is always stored on the ad's config, but it reaches
                                    // the adapter only while loaded.
                                    rewardedAd.a.f = data;
                                    if (rewardedAd.loaded) {
                                        bn controller = rewardedAd.b;
                                        AdAdapter adapter = controller.f;
                                        if (adapter == null) {
                                            // These exceptions escape handleMessage, and this
                                            // branch sends no reply.
                                            throw new IllegalStateException("no adapter ready to set reward on");
                                        }
                                        if (adapter.getPlacementType() != AdPlacementType.REWARDED_VIDEO) {
                                            throw new IllegalStateException("can only set on rewarded video ads");
                                        }
                                        controller.f.rewardData = data;
                                    }
                                }
                            } else {
                                ma.b(a.a, "api", 1012, new mc("Missing ad.", "AdId" + adId));
                            }
                            break;
                        }
                        default:
                            // Handler's own handleMessage does nothing, so unknown codes are
                            // ignored.
                            super.handleMessage(msg);
                    }
            }
        }
    }
}
