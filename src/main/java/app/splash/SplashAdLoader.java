/*
 * Listens for a splash ad load and ends the splash screen when the ad fails, times out, is skipped
 * or runs out. Each of those four events casts the callback to AppSplashActivity.AdCallback and
 * calls onSplashFinished on its activity, so a non-null callback of another type throws. A loaded
 * ad replaces whatever the container shows.
 */
package app.splash;

import android.view.View;
import android.view.ViewGroup;

import com.colorpaint.activity.AppSplashActivity;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

public class SplashAdLoader implements TTAdNative.SplashAdListener {

    public final SplashCallback callback;
    public final ViewGroup container;

    public SplashAdLoader(final SplashCallback callback, final ViewGroup container){
        this.callback = callback;
        this.container = container;

    }

    /**
     * The code and message are ignored, and a null callback means nothing ends the splash.
     */
    @Override
    public void onError(int code, String message) {
        if(callback != null){
            ((AppSplashActivity.AdCallback)callback).activity.onSplashFinished();
        }
    }

    @Override
    public void onTimeout() {
        if(callback != null){
            ((AppSplashActivity.AdCallback)callback).activity.onSplashFinished();
        }
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        // Returns without calling onSplashFinished, so a null ad does not end the splash from this
        // listener.
        if(ad == null){
            return;
        }
        View adSplashView = ad.getSplashView();
        // Clears the container first so only the ad view is shown.
        container.removeAllViews();
        container.addView(adSplashView);
        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onAdSkip() {
                if(callback != null){
                    ((AppSplashActivity.AdCallback)callback).activity.onSplashFinished();
                }
            }

            @Override
            public void onAdTimeOver() {
                if(callback != null){
                    ((AppSplashActivity.AdCallback)callback).activity.onSplashFinished();
                }
            }
        });

    }
}
