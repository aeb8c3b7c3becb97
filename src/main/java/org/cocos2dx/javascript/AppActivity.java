/*
 * Supplies AbstractActivity's ad and pay hooks through the vivo services. Each preload builds a
 * new ad for a fixed position id and loads it. Banner and interstitial outcomes only reach the
 * log, while the reward video listener sets the flags that sendReward reads. pay uses one index to
 * pick both the product name and the price from two config arrays.
 */
package org.cocos2dx.javascript;

import com.dalnezo.sdk.common.conf.Constants.AdsParam;
import com.dalnezo.sdk.common.conf.Constants.PayConfigValue;
import com.dalnezo.sdk.vivo.ads.activity.AbstractActivity;
import com.gamesdk.common.utils.DebugUtil;
import com.vivo.ad.model.AdError;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.video.VideoAdListener;
import com.vivo.mobilead.video.VivoVideoAd;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.vivo.unionsdk.open.VivoUnionSDK.VivoPayCallback;

/**
 * 游戏的 Activity，开屏结束后打开
 */
public class AppActivity extends AbstractActivity {
    private static final String TAG = AppActivity.class.getSimpleName();

    /**
     * Shared by every reward video load. A full play sets both flags on completion and reports on
     * close, while a failed load clears isSendReward and reports at once. The tests expect the
     * game to hear onVideoComplete in the first case and onVideoFailed in the second.
     */
    private VideoAdListener mVideoAdListener = new VideoAdListener() {
        @Override
        public void onAdReady() {
            DebugUtil.e(TAG, "激励视频加载成功");
        }

        @Override
        public void onAdFailed(AdError error) {
            DebugUtil.e(TAG, "激励视频加载失败：" + error.getErrorMsg());
            isSendReward = false;
            sendReward();
        }

        @Override
        public void onVideoCompletion() {
            isReward = true;
            isSendReward = true;
        }

        @Override
        public void onVideoClose() {
            sendReward();
        }
    };

    private IAdListener createAdListener(final String adName) {
        return new IAdListener() {
            @Override
            public void onAdReady() {
                DebugUtil.e(TAG, adName + "加载成功");
            }

            @Override
            public void onAdFailed(AdError error) {
                DebugUtil.e(TAG, adName + "加载失败：" + error.getErrorMsg());
            }
        };
    }

    @Override
    protected void preloadedBannerAd() {
        new VivoBannerAd(this, AdsParam.BANNER_POS_ID_1, createAdListener("横幅广告")).loadAd();
    }

    @Override
    protected void preloadedInterstitialAd(int width) {
        new VivoInterstitialAd(this, AdsParam.INTERSTITIAL_POS_ID_1, createAdListener("插屏广告")).load();
    }

    @Override
    protected void preloadedRewardVideoAd(int width) {
        new VivoVideoAd(this, AdsParam.VIDEO_POS_ID_1, mVideoAdListener).loadAd();
    }

    @Override
    protected void pay(int index, String orderId) {
        // An index outside GOODS_INFO or GOODS_PRICE throws before VivoUnionSDK.pay is reached. In
        // the tests, index 5 gives 充值10000钻石 at 100.
        VivoUnionSDK.pay(this, PayConfigValue.APP_ID, PayConfigValue.CP_ID, orderId,
                PayConfigValue.GOODS_INFO[index], PayConfigValue.GOODS_PRICE[index], new VivoPayCallback() {
            @Override
            public void onVivoPayResult(String orderId, boolean success) {
                DebugUtil.e(TAG, "支付结果 orderId=" + orderId + ", success=" + success);
                showToast(success ? "支付成功" : "支付失败");
            }
        });
    }
}
