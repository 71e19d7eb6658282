// Stand-in for the ad service's SDK, which no registry here serves: it never has an ad to show.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

/**
 * Answers every request on the main thread: a splash request with its error callback, a reward
 * video request with its error callback unless a test has set a fill.
 */
public class TTAdNative {
    public static final int NO_FILL = 20001;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Every splash request fails, whereas the SDK requests a real ad.
     */
    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener) {
        mainHandler.post(() -> listener.onError(NO_FILL, "no ad fill"));
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        if (!TTAdSdk.rewardVideoFill) {
            mainHandler.post(() -> listener.onError(NO_FILL, "no ad fill"));
            return;
        }
        TTRewardVideoAd ad = new TTRewardVideoAd();
        mainHandler.post(() -> {
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }
}
