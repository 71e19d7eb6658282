/*
 * Exercises PaintActivity on the four-square test picture. open starts the activity on PICTURE and
 * drains the main looper so colours and any stored fills are loaded. The tests read state from the
 * adapter's colour list, the colour view, the image status DAO and the region repository. tap and
 * pinch send touch events to the colour view, and as these tests show, a tap fills the region
 * under it only when that region's colour is the selected one. Fill and auto-fill first show a
 * confirm dialog and then need a completed reward video. The controller field is set by open.
 */
package com.zennevex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.region.repo.RegionRepository;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.zennevex.activity.PaintActivity;
import com.zennevex.bean.ColorInfo;
import com.zennevex.db.AppDatabase;
import com.zennevex.utils.HashUtils;
import com.zennevex.view.ColorProcessView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/**
 * paint/regions.svg (test data): four squares, red top-left and bottom-left (colour 1, written
 * #FF0000 and #ff0000), blue top-right (colour 2), green bottom-right (colour 3).
 */
public class PaintTest extends AppTestBase {
    static final String PICTURE = "paint/regions.svg";
    /**
     * The status DAO is queried with this MD5 of the picture path.
     */
    static final String IMAGE_ID = HashUtils.md5(PICTURE);

    /**
     * Kept so reopeningAPictureRestoresItsFills can destroy the first activity before opening a
     * second.
     */
    private ActivityController<PaintActivity> controller;

    private PaintActivity open() {
        Intent intent = new Intent().putExtra("path", PICTURE);
        controller = Robolectric.buildActivity(PaintActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static int[] finished(PaintActivity activity) {
        // One entry per colour in list order, e.g. {2, 1, 1} once both red squares and the blue
        // and green ones are filled.
        return activity.adapter.colors.stream().mapToInt(color -> color.finishedCount).toArray();
    }

    private static int storedStatus() {
        // Values seen in these tests: -1 before the picture is complete, -2 once every region is
        // filled.
        return AppDatabase.getInstance().imageStatusDao().findByImageId(IMAGE_ID).status;
    }

    private static int storedRegions() {
        // One stored record per filled region of PICTURE, so it runs from 0 to 4.
        return new RegionRepository().getRegionsByImage(PICTURE).size();
    }

    private static void confirmUnlock() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after the click lets the ad request's posted callbacks run before the caller
        // checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadingListsTheColoursAndSelectsTheFirst() {
        PaintActivity activity = open();

        // Colours keep first-appearance order, and #FF0000 and #ff0000 merge into one entry in
        // upper case with a total of 2.
        assertEquals(Arrays.asList("#FF0000", "#0000FF", "#00FF00"),
                Arrays.asList(activity.adapter.colors.stream().map(c -> c.color).toArray()));
        assertEquals(Arrays.asList(2, 1, 1),
                Arrays.asList(activity.adapter.colors.stream().map(c -> c.totalCount).toArray()));
        assertEquals(0, activity.adapter.selectedIndex);
        assertEquals("#FF0000", activity.getSelectedColor());
        assertFalse(activity.loadingDialog.isShowing());
        // Nothing is written to the status store until the picture is complete.
        assertEquals(-1, storedStatus());
    }

    @Test
    public void tappingFillsRegionsOfTheSelectedColourUntilThePictureIsDone() {
        PaintActivity activity = open();
        // Tapping the blue square while red is selected fills nothing and stores nothing.
        tap(activity.colorView, 150, 50);
        assertEquals(0, storedRegions());
        assertArrayEquals(new int[]{0, 0, 0}, finished(activity));

        tap(activity.colorView, 50, 50);
        assertEquals(1, storedRegions());
        assertArrayEquals(new int[]{1, 0, 0}, finished(activity));
        // The 300 ms idle lets the progress ring finish animating; one of two red regions gives
        // 180 of 360 degrees.
        idle(300);
        ColorProcessView ring = activity.recyclerView.getChildAt(0).findViewById(R.id.cpv);
        assertEquals(180f, ring.progressAngle, 0.01f);
        assertEquals(1, ring.number);

        // Filling the second red square completes colour 0, and the selection moves on to index 1.
        tap(activity.colorView, 50, 150);
        assertEquals(1, activity.adapter.selectedIndex);
        tap(activity.colorView, 150, 50);
        assertEquals(2, activity.adapter.selectedIndex);
        // With one region still open, the status is still the not-done value.
        assertEquals(-1, storedStatus());
        // The last region completes the picture, which opens the finish dialog and stores -2.
        tap(activity.colorView, 150, 150);

        assertArrayEquals(new int[]{2, 1, 1}, finished(activity));
        Dialog finish = ShadowDialog.getLatestDialog();
        assertTrue(finish instanceof QMUIDialog && finish.isShowing());
        assertEquals(-2, storedStatus());
    }

    @Test
    public void fillAndAutoFillWaitForACompletedRewardVideo() {
        PaintActivity activity = open();
        // With no video fill, both requests fail, so rewardUnlocked stays 0, autoFill stays false
        // and nothing is stored.
        activity.fillButton.performClick();
        confirmUnlock();
        activity.autoFillButton.performClick();
        confirmUnlock();
        assertEquals(0, activity.rewardUnlocked);
        assertFalse(activity.autoFill);
        assertEquals(0, storedRegions());

        TTAdSdk.setRewardVideoFill(true);
        activity.fillButton.performClick();
        confirmUnlock();
        assertEquals(1, activity.rewardUnlocked);
        // The unlocked click fills both regions of the selected red colour and moves the selection
        // to blue.
        activity.fillButton.performClick();
        assertArrayEquals(new int[]{2, 0, 0}, finished(activity));
        assertEquals(1, activity.adapter.selectedIndex);

        // No confirmation is handled here; the 1000 ms idle lets auto-fill finish blue and green,
        // after which it clears autoFill.
        activity.autoFillButton.performClick();
        idle(1000);
        assertArrayEquals(new int[]{2, 1, 1}, finished(activity));
        assertFalse(activity.autoFill);
        assertEquals(4, storedRegions());
        assertEquals(-2, storedStatus());
    }

    @Test
    public void fillAllAndEraseKeepListAndStoreInStep() {
        PaintActivity activity = open();
        // One click fills and stores every region and hides the fill-all control.
        activity.fillAllView.performClick();
        assertArrayEquals(new int[]{2, 1, 1}, finished(activity));
        assertEquals(4, storedRegions());
        assertEquals(View.GONE, activity.fillAllView.getVisibility());

        // Erasing resets counts and store together, and a later tap stores one region again.
        activity.eraseView.performClick();
        assertArrayEquals(new int[]{0, 0, 0}, finished(activity));
        assertEquals(0, storedRegions());
        tap(activity.colorView, 50, 50);
        assertEquals(1, storedRegions());
    }

    @Test
    public void zoomHintShowsOnlyBelowOneAndAHalf() {
        PaintActivity activity = open();
        assertEquals(View.VISIBLE, activity.scaleHintLayout.getVisibility());
        // Spreading the fingers from 180 to 400 scales by about 2.2, above 1.5, which hides the
        // hint; the reverse pinch brings the scale back near 1.
        pinch(activity.colorView, 180, 400);
        assertEquals(View.GONE, activity.scaleHintLayout.getVisibility());
        pinch(activity.colorView, 400, 180);
        assertEquals(View.VISIBLE, activity.scaleHintLayout.getVisibility());
    }

    @Test
    public void reopeningAPictureRestoresItsFills() {
        PaintActivity first = open();
        tap(first.colorView, 50, 50);
        tap(first.colorView, 50, 150);
        // Full teardown, so the second activity can only get its fills from storage.
        controller.pause().stop().destroy();

        PaintActivity again = open();
        // The two red fills are restored, finished colour 0 is skipped for selection, and the
        // colour view holds both regions.
        assertArrayEquals(new int[]{2, 0, 0}, finished(again));
        assertEquals(1, again.adapter.selectedIndex);
        assertEquals(2, again.colorView.filled.size());
    }

    @Test
    public void fillingAnotherColoursRegionLeavesTheCountsAlone() {
        PaintActivity activity = open();
        // Calling fillColor(1) directly while colour 0 is selected changes no count and no
        // selection.
        activity.colorView.fillColor(1);
        assertArrayEquals(new int[]{0, 0, 0}, finished(activity));
        assertEquals(0, activity.adapter.selectedIndex);
    }

    @Test
    public void searchForTheNextUnfinishedColourWrapsAround() {
        PaintActivity activity = open();
        List<ColorInfo> colors = activity.adapter.colors;
        colors.get(0).finishedCount = 2;
        // The search starts at the given index, which counts as a candidate, and wraps past the
        // end; e.g. with colours 0 and 2 finished and start 2, it checks 2, then 0, then returns
        // 1.
        assertEquals(1, activity.findUnfinishedIndex(colors, 0));
        assertEquals(2, activity.findUnfinishedIndex(colors, 2));
        colors.get(2).finishedCount = 1;
        assertEquals(1, activity.findUnfinishedIndex(colors, 2));
        colors.get(1).finishedCount = 1;
        // With every colour finished, both searches return -1.
        assertEquals(-1, activity.findUnfinishedIndex(colors, 1));
        assertEquals(-1, activity.findUnfinishedInRange(colors, 2, 1));
    }

    /** Two fingers moving apart (or together) along the view's middle line. */
    private static void pinch(View view, float fromSpan, float toSpan) {
        // The fingers sit symmetrically about the view's centre on its horizontal middle line.
        float cx = view.getWidth() / 2f;
        float cy = view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
        for (int i = 0; i < 2; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
        }
        int steps = 10;
        // Twelve rounds: step 0 brings the second finger down, steps 1 to 10 move, and step 11
        // lifts it while Math.min holds the span at toSpan.
        for (int step = 0; step <= steps + 1; step++) {
            // E.g. from 180 to 400, step 5 gives 180 + 220 * 5 / 10 = 290.
            float span = fromSpan + (toSpan - fromSpan) * Math.min(step, steps) / steps;
            MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
            for (int i = 0; i < 2; i++) {
                coords[i] = new MotionEvent.PointerCoords();
                // Finger 0 goes to cx - span/2 and finger 1 to cx + span/2, so their distance
                // equals span.
                coords[i].x = cx + (i == 0 ? -span : span) / 2;
                coords[i].y = cy;
            }
            int action;
            if (step == 0) {
                // The first finger goes down alone with a pointer count of 1; the second joins
                // through ACTION_POINTER_DOWN with pointer index 1 shifted into the action.
                view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1, props, coords,
                        0, 0, 1, 1, 0, 0, 0, 0));
                action = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
            } else if (step <= steps) {
                action = MotionEvent.ACTION_MOVE;
            } else {
                action = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
            }
            // Every event shares the gesture's down time and comes 20 ms after the one before it.
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 20, action, 2, props, coords,
                    0, 0, 1, 1, 0, 0, 0, 0));
        }
        // The closing ACTION_UP lifts the remaining finger at its last position, 20 ms after the
        // pointer-up.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + (steps + 2) * 20, MotionEvent.ACTION_UP,
                cx - toSpan / 2, cy, 0));
    }
}
