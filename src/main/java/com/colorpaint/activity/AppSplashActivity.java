/*
 * onCreate inflates the splash layout, builds an ad slot and asks the ad SDK, reached through
 * AdManagerHolder, to load a splash ad. The result goes to SplashAdLoader, which gets the
 * container to show the ad in and an AdCallback tied to this activity. onSplashFinished is the
 * single exit, leading to MainActivity.
 */
package com.colorpaint.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import app.splash.SplashAdLoader;
import app.splash.SplashCallback;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.zennevex.R;
import com.zennevex.activity.BaseActivity;
import com.zennevex.activity.MainActivity;
import com.zennevex.utils.AdManagerHolder;

/**
 * Launcher: shows a splash ad in its container, then opens the main screen once the ad is over or
 * none came.
 */
public class AppSplashActivity extends BaseActivity {
    public FrameLayout container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        container = findViewById(R.id.splashContainer);
        // Allows deep-link ads and asks for images sized 1080 × 1920.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_SPLASH_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        // A new ad loader is created from this activity's context for each launch.
        AdManagerHolder.get().createAdNative(this).loadSplashAd(adSlot, new SplashAdLoader(new AdCallback(this), container));
    }

    public void onSplashFinished() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing after the start removes the splash from the back stack, so Back from the main
        // screen does not return here.
        finish();
    }

    public static class AdCallback implements SplashCallback {
        /**
         * Keeps the activity, so the callback can reach onSplashFinished and the container's
         * owner.
         */
        public final AppSplashActivity activity;

        public AdCallback(AppSplashActivity activity) {
            this.activity = activity;
        }
    }
}
