/*
 * Holds only a message, set once.
 */
package com.vivo.ad.model;

/**
 * Stand-in for the vivo ad service's error, which is not rebuilt here.
 */
public class AdError {
    private final String errorMsg;

    public AdError(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
