/*
 * A blank position id posts only onNoAD. close drops every callback still pending on this ad's
 * handler, the dismissal included.
 */
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;

/**
 * Stand-in for the vivo splash ad, with no ad network: loadAd presents the ad and dismisses it
 * once the fetch timeout has passed, both on the main looper.
 */
public class VivoSplashAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SplashAdListener listener;
    private final SplashAdParams params;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        if (TextUtils.isEmpty(params.positionId)) {
            handler.post(() -> listener.onNoAD(new AdError("no splash position id")));
            return;
        }
        handler.post(() -> {
            Log.i("VivoSplashAd", "splash ad " + params.positionId + " presented: "
                    + params.appTitle + ", " + params.appDesc);
            listener.onADPresent();
        });
        handler.postDelayed(listener::onADDismissed, params.fetchTimeout * 1000L);
    }

    public void close() {
        handler.removeCallbacksAndMessages(null);
    }
}
