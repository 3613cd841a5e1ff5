/*
 * Puts a banner ad inside an AdView. The constructor refuses a null or interstitial size, picks a
 * render type from ig.a (falling back to WEBVIEW_BANNER_LEGACY), and builds a bm with a BANNER
 * request. The anonymous o listener set on that bm passes click, impression and error events to
 * the AdListener in f. When a view arrives, the listener swaps it in as the AdView's only child,
 * sizes it and reports onAdLoaded. When gy.b approves the context, it also attaches an oc overlay
 * that a long press toggles. Fields a, b and g are shared with a(Configuration), which resizes the
 * current view after a configuration change.
 */
package com.facebook.ads.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.View;

import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.protocol.AdPlacementType;

import java.lang.ref.WeakReference;

/**
 * Every field is public, and the anonymous listener reads them through ea.this when each event
 * fires, not when the listener is built.
 */
public class ea implements cw {

    /**
     * The host whose children are cleared and replaced each time the listener's a(View) delivers a
     * view.
     */
    public final AdView j;
    public final String c;
    public final ie b;

    /**
     * Read again inside the listener callbacks, which check it for null before use.
     */
    public bm d;
    public final DisplayMetrics a;
    public oc h;
    /**
     * Each callback checks this for null, so events that arrive while it is unset are dropped.
     */
    public AdListener f;
    /**
     * Null until the first view arrives, and a(Configuration) skips resizing while it is null.
     */
    public View g;
    public final cy i;

    @SuppressLint("ConstructorMayLeakThis")
    public ea(
            final Context context,
            final String placementId,
            final AdSize adSize,
            cy configurationHandler, final AdView adView) {
        // The check runs before any field is set, so a rejected size leaves no half-built state
        // behind.
        if (adSize == null || adSize == AdSize.INTERSTITIAL) {
            throw new IllegalArgumentException("adSize");
        }

        // The metrics come from the AdView's context, not the context argument, and ig.a uses them
        // whenever it sizes the view.
        this.a = adView.getContext().getResources().getDisplayMetrics();
        this.b = adSize.toInternalAdSize();
        this.c = placementId;
        this.i = configurationHandler;
        this.j = adView;

        // Sizes that have no entry in ig.a get the legacy webview banner render type.
        RenderType renderType = ig.a.get(this.b);
        if (renderType == null) {
            renderType = RenderType.WEBVIEW_BANNER_LEGACY;
        }

        bl request = new bl(
                placementId,
                renderType,
                AdPlacementType.BANNER,
                adSize.toInternalAdSize(), 1
        );
        request.e = null;
        request.f = null;

        this.d = new bm(context, request);
        // The listener reaches back into this object's fields, so replacing f or d later changes
        // what the callbacks act on.
        this.d.listener =
                new o() {
                    @Override
                    public void a() {
                        if (ea.this.f != null) {
                            ea.this.f.onAdClicked(adView);
                        }
                    }

                    @Override
                    public void b() {
                        if (ea.this.f != null) {
                            ea.this.f.onLoggingImpression(adView);
                        }
                    }

                    // A null view throws before any state changes, so the previous view stays in
                    // place.
                    @Override
                    public void a(View view) {

                        if (view == null) {
                            throw new IllegalStateException("Cannot present null adView");
                        }

                        ea.this.g = view;
                        // Removing all children first means the AdView holds only the newest ad
                        // view.
                        ea.this.j.removeAllViews();
                        ea.this.j.addView(ea.this.g);

                        // Size the view to the banner's ad size.
                        if (ea.this.g instanceof oa) {
                            ig.a(
                                    ea.this.a,
                                    ea.this.g,
                                    ea.this.b);
                        }

                        // onAdLoaded fires only after the view is attached and sized, so a
                        // listener inspecting the AdView sees the new child.
                        if (ea.this.f != null) {
                            ea.this.f.onAdLoaded(adView);
                        }

                        // The overlay is built only when gy.b accepts the AdView's context, and
                        // each field set on the oc is followed by a call to its c().
                        if (gy.b(ea.this.j.getContext())) {
                            ea.this.h = new oc();
                            ea.this.h.j = placementId;
                            ea.this.h.c();
                            ea.this.h.k = adView.getContext().getPackageName();
                            ea.this.h.c();
                            // When d, d.k or d.k.c is missing, the oc's l field is simply left
                            // unset.
                            if (ea.this.d != null &&
                                    ea.this.d.k != null &&
                                    ea.this.d.k.c != null) {
                                ea.this.h.l = ea.this.d.k.c.a;
                                ea.this.h.c();
                            }
                            if (ea.this.g instanceof oa) {
                                // A WeakReference holds the checker, so the oc does not keep it
                                // reachable on its own.
                                ea.this.h.n =
                                        new WeakReference<>(((oa) ea.this.g).getViewabilityChecker());
                                ea.this.h.c();
                            }

                            ea.this.g.setOnLongClickListener(
                                    new View.OnLongClickListener() {
                                        /**
                                         * Called when a view has been clicked and held.
                                         *
                                         * @param v The view that was clicked and held.
                                         * @return true if the callback consumed the long click, false otherwise.
                                         */
                                        @Override
                                        public boolean onLongClick(View v) {
                                            // The bounds are refreshed from the view's size at
                                            // each long press, then h.i is flipped through
                                            // a(!h.i); returning true consumes the press either
                                            // way.
                                            if (ea.this.g != null) {
                                                ea.this.h.setBounds(
                                                        0, 0,
                                                        ea.this.g.getWidth(),
                                                        ea.this.g.getHeight());
                                                ea.this.h.a(!ea.this.h.i);
                                            }
                                            return true;
                                        }
                                    });
                            // The same oc whose field i the long-press handler flips is the
                            // drawable added to the view's overlay.
                            ea.this.g.getOverlay().add(ea.this.h);
                        }
                    }

                    @Override
                    public void a(AdAdapter adAdapter) {
                        if (ea.this.d != null) {
                            ea.this.d.e();
                        }
                    }

                    // The wrapper becomes a public AdError before it reaches the listener, and the
                    // error is dropped when f is null.
                    @Override
                    public void a(ib adErrorWrapper) {
                        if (ea.this.f != null) {
                            ea.this.f.onError(adView, AdError.getAdErrorFromWrapper(adErrorWrapper));
                        }
                    }
                };
    }

    /**
     * The configuration goes to cy first, then the current view is resized with the metrics and
     * size captured at construction.
     */
    @Override
    public void a(Configuration newConfig) {
        i.a(newConfig);
        if (g != null) {
            ig.a(a, g, b);
        }
    }

}
