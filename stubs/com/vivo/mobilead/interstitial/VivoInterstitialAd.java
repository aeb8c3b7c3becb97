/*
 * Delegates load to IAdListener.load, ignoring the activity.
 */
package com.vivo.mobilead.interstitial;

import android.app.Activity;

import com.vivo.mobilead.listener.IAdListener;

/**
 * Stand-in for the vivo interstitial ad, with no ad network: load makes it ready on the main
 * looper.
 */
public class VivoInterstitialAd {
    private final String positionId;
    private final IAdListener listener;

    public VivoInterstitialAd(Activity activity, String positionId, IAdListener listener) {
        this.positionId = positionId;
        this.listener = listener;
    }

    public void load() {
        IAdListener.load(positionId, listener);
    }
}
