// Plain stand-in for the ad network's interstitial: no ad is ever filled here, so a load reports
// an error on the main thread. Only a test's own call to setTestFill makes loads succeed.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private static boolean testFill;
    public final Context context;
    public final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public static void setTestFill(boolean fill) {
        testFill = fill;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Loads nothing once destroyed. */
    public void loadAd() {
        if (destroyed) {
            return;
        }
        final InterstitialAdListener target = listener;
        loaded = testFill;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target == null || destroyed) {
                    return;
                }
                if (loaded) {
                    target.onAdLoaded(InterstitialAd.this);
                } else {
                    target.onError(InterstitialAd.this, new AdError("No fill"));
                }
            }
        });
    }

    /** Lets go of the ad and its listener. */
    public void destroy() {
        destroyed = true;
        loaded = false;
        listener = null;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Shows a loaded ad once; false when none is loaded. */
    public boolean show() {
        // In this stub show() only clears the loaded flag and reports the display at once; it
        // opens no ad screen and never calls onInterstitialDismissed, unlike the SDK.
        if (!loaded) {
            return false;
        }
        loaded = false;
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
        }
        return true;
    }
}
