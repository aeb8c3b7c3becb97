/*
 * Delegates loading to IAdListener.load; the activity goes unused.
 */
package com.vivo.mobilead.banner;

import android.app.Activity;

import com.vivo.mobilead.listener.IAdListener;

/**
 * Stand-in for the vivo banner ad, with no ad network: loadAd makes it ready on the main looper.
 */
public class VivoBannerAd {
    private final String positionId;
    private final IAdListener listener;

    public VivoBannerAd(Activity activity, String positionId, IAdListener listener) {
        this.positionId = positionId;
        this.listener = listener;
    }

    public void loadAd() {
        IAdListener.load(positionId, listener);
    }
}
