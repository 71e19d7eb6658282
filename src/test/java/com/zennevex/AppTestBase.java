/*
 * Every test class extending this base runs under Robolectric. After each test, resetProcessState
 * closes the Room database singleton, tears Glide down and sets the ad fill flag and the
 * FeatureFlags back to false. The static helpers drive the main looper: idle advances its clock,
 * waitForPicture polls until Glide's SVG reaches an ImageView, and tap sends a touch at a picture
 * point of a ColorView.
 */
package com.zennevex;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import app.glide.FeatureFlags;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.zennevex.db.AppDatabase;
import com.zennevex.view.ColorView;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Each test starts a new application: the process-wide singletons and flags of the last one go.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @After
    public void resetProcessState() {
        // The singleton is closed and nulled, so the next test's AppDatabase.getInstance opens a
        // new database.
        if (AppDatabase.INSTANCE != null) {
            AppDatabase.INSTANCE.close();
            AppDatabase.INSTANCE = null;
        }
        Glide.tearDown();
        TTAdSdk.setRewardVideoFill(false);
        FeatureFlags.unfinishedChanged = false;
        FeatureFlags.finishedChanged = false;
    }

    public static void idle(long millis) {
        // Advances the main looper's clock by millis and runs every task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Glide decodes on its own threads: lets them and the main looper run until the SVG arrives. */
    public static PictureDrawable waitForPicture(ImageView view) throws InterruptedException {
        // Tries up to 500 times with a 10 ms sleep, about 5 seconds, and returns null if no
        // picture arrives.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Drawable drawable = view.getDrawable();
            // A crossfade wraps the result in a TransitionDrawable, and layer 1 is the newly
            // loaded drawable.
            if (drawable instanceof TransitionDrawable) {
                drawable = ((TransitionDrawable) drawable).getDrawable(1);
            }
            if (drawable instanceof PictureDrawable) {
                return (PictureDrawable) drawable;
            }
            Thread.sleep(10);
        }
        return null;
    }

    /** A finger tap on the picture's point (x, y). */
    public static void tap(ColorView view, float x, float y) {
        float[] point = {x, y};
        // The point is mapped through the view's matrix to screen coordinates, so onSingleTapUp's
        // inverse brings it back to (x, y).
        view.matrix.mapPoints(point);
        long time = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point count as a single tap, not a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, point[0], point[1], 0));
        // Runs whatever the tap posted to the main looper before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
