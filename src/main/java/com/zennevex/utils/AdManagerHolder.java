package com.zennevex.utils;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * The one place the app reaches the ad SDK's manager from.
 */
public final class AdManagerHolder {
    private AdManagerHolder() {
    }

    public static TTAdManager get() {
        // Every call goes to the SDK, so nothing is cached here.
        return TTAdSdk.getAdManager();
    }
}
