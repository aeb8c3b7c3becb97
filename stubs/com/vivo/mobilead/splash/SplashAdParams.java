/*
 * build returns the builder's single params object, so later setter calls still change it.
 */
package com.vivo.mobilead.splash;

/**
 * Stand-in for the vivo splash ad's parameters, which are not rebuilt here.
 */
public class SplashAdParams {
    String positionId;
    int fetchTimeout;
    String appTitle;
    String appDesc;

    public static class Builder {
        private final SplashAdParams params = new SplashAdParams();

        public Builder(String positionId) {
            params.positionId = positionId;
        }

        /** In seconds. */
        public void setFetchTimeout(int fetchTimeout) {
            params.fetchTimeout = fetchTimeout;
        }

        public void setAppTitle(String appTitle) {
            params.appTitle = appTitle;
        }

        public void setAppDesc(String appDesc) {
            params.appDesc = appDesc;
        }

        /** There is no screen to turn here. */
        public void setSplashOrientation(int orientation) {
        }

        public SplashAdParams build() {
            return params;
        }
    }
}
