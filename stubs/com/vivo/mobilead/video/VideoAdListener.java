/*
 * Adds completion and close callbacks.
 */
package com.vivo.mobilead.video;

import com.vivo.mobilead.listener.IAdListener;

/**
 * Stand-in for the listener of the vivo reward video ad, which is not rebuilt here.
 */
public interface VideoAdListener extends IAdListener {
    void onVideoCompletion();

    void onVideoClose();
}
