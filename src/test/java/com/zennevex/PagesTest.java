/*
 * Covers the work and about pages of MainActivity and the web page activity. listed joins a
 * WorkFragment sub-page's paths with commas in adapter order, so an empty list reads as "". paint
 * starts PaintActivity on a path and drains the main looper so loading is done before the caller
 * acts. After painting, the work lists are read only following a pause and resume of the main
 * activity.
 */
package com.zennevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.paint.list.ImageAdapter;
import app.ui.pages.WorkFragment;

import com.google.android.material.tabs.TabLayout;
import com.zennevex.activity.MainActivity;
import com.zennevex.activity.PaintActivity;
import com.zennevex.activity.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.stream.Collectors;

public class PagesTest extends AppTestBase {

    private static String listed(WorkFragment work, int page) {
        RecyclerView list = work.getFragments()[page].requireView().findViewById(R.id.recycler_items);
        return ((ImageAdapter) list.getAdapter()).images.stream().map(info -> info.path).collect(Collectors.joining(","));
    }

    private static PaintActivity paint(String path) {
        ActivityController<PaintActivity> paint = Robolectric.buildActivity(PaintActivity.class,
                new Intent().putExtra("path", path)).setup();
        // Draining the main looper runs posted loading work before the returned activity is used.
        shadowOf(Looper.getMainLooper()).idle();
        return paint.get();
    }

    @Test
    public void workListsFollowThePaintedPictures() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.workTab.view.performClick();
        idle(100);
        // The work fragment is found by type because the manager also holds the other main pages.
        WorkFragment work = (WorkFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WorkFragment).findFirst().get();
        assertEquals("", listed(work, 0));

        // Only opening and finishing a picture, with no tap, is enough for it to show in list 0.
        paint("svg/4/jing1.svg").finish();
        controller.pause().resume();
        assertEquals("svg/4/jing1.svg", listed(work, 0));

        ((TabLayout) work.requireView().findViewById(R.id.work_tabs)).getTabAt(1).select();
        idle(100);
        assertEquals("", listed(work, 1));
        // The four taps hit the centres of the test picture's four squares, filling every region,
        // after which the picture shows in list 1.
        PaintActivity painted = paint(PaintTest.PICTURE);
        tap(painted.colorView, 50, 50);
        tap(painted.colorView, 50, 150);
        tap(painted.colorView, 150, 50);
        tap(painted.colorView, 150, 150);
        controller.pause().resume();
        assertEquals(PaintTest.PICTURE, listed(work, 1));
    }

    @Test
    public void aboutRowsOpenTheirPagesAndTheVersionNotice() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.aboutTab.view.performClick();
        idle(100);

        main.findViewById(R.id.privacy).performClick();
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("隐私政策", privacy.getStringExtra("title"));
        // The privacy row starts WebActivity with a title extra and a url ending in /privacy.html.
        assertTrue(privacy.getStringExtra("url").endsWith("/privacy.html"));

        main.findViewById(R.id.agreement).performClick();
        Intent agreement = shadowOf(main).getNextStartedActivity();
        assertEquals("用户协议", agreement.getStringExtra("title"));
        assertTrue(agreement.getStringExtra("url").endsWith("/agreement.html"));

        main.findViewById(R.id.version).performClick();
        // The version row starts no activity; it only shows a toast.
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webPageShowsItsTitleAndUrlAndGoesBack() {
        // WebActivity takes its header text and page address from the "title" and "url" extras.
        Intent intent = new Intent().putExtra("title", "用户协议").putExtra("url", "http://localhost/agreement.html");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();

        assertEquals("用户协议", ((TextView) web.findViewById(R.id.titleView)).getText().toString());
        // The WebView shadow records the last URL passed to it.
        assertEquals("http://localhost/agreement.html", shadowOf(web.webView).getLastLoadedUrl());
        web.backButton.performClick();
        // The back button finishes the activity rather than navigating inside the WebView.
        assertTrue(web.isFinishing());
    }
}
