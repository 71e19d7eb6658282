// Stand-in for the ad service's SDK, which no registry here serves: it never has an ad to show.
package com.bytedance.sdk.openadsdk;

/**
 * Entry point of the ad SDK stand-in. Only a test's own call to {@link #setRewardVideoFill} makes
 * it deliver a reward video.
 */
public final class TTAdSdk {
    static boolean rewardVideoFill;
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    /**
     * For tests only: with true, reward-video requests load a video that plays to its end.
     */
    public static void setRewardVideoFill(boolean fill) {
        rewardVideoFill = fill;
    }
}
