/*
 * load returns at once, and the listener hears nothing until the main looper runs.
 */
package com.vivo.mobilead.listener;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vivo.ad.model.AdError;

/**
 * Stand-in for the listener of the vivo banner and interstitial ads, which are not rebuilt here.
 */
public interface IAdListener {
    void onAdReady();

    void onAdFailed(AdError error);

    /** The stand-ins' load: ready, or failed for a blank position id. Returns whether ready. */
    static boolean load(String positionId, IAdListener listener) {
        boolean ready = !TextUtils.isEmpty(positionId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ready) {
                listener.onAdReady();
            } else {
                listener.onAdFailed(new AdError("no ad position id"));
            }
        });
        return ready;
    }
}
