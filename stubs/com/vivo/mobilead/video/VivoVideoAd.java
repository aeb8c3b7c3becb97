/*
 * A blank position id gets onAdFailed only; otherwise onAdReady comes before completion and close.
 */
package com.vivo.mobilead.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.listener.IAdListener;

/**
 * Stand-in for the vivo reward video ad, with no ad network: loadAd makes it ready, plays it to
 * its end and closes it, on the main looper.
 */
public class VivoVideoAd {
    private final String positionId;
    private final VideoAdListener listener;

    public VivoVideoAd(Activity activity, String positionId, VideoAdListener listener) {
        this.positionId = positionId;
        this.listener = listener;
    }

    public void loadAd() {
        if (IAdListener.load(positionId, listener)) {
            new Handler(Looper.getMainLooper()).post(() -> {
                listener.onVideoCompletion();
                listener.onVideoClose();
            });
        }
    }
}
