/*
 * Callbacks for the splash ad's outcomes.
 */
package com.vivo.ad.splash;

import com.vivo.ad.model.AdError;

/**
 * Stand-in for the vivo splash ad's listener, which is not rebuilt here.
 */
public interface SplashAdListener {
    void onADDismissed();

    void onNoAD(AdError error);

    void onADPresent();

    void onADClicked();
}
