/*
 * Checks app start and bottom-tab behaviour. The first test takes the launcher intent declared in
 * the manifest. Because the splash ad request ends in its error callback, it expects the splash
 * screen to finish and start MainActivity once the looper drains. The second test clicks each
 * bottom tab and checks the pager position, each tab's icon resource and the about tab's text
 * colour. assertIcon reads the resource an icon was created from through Robolectric's drawable
 * shadow.
 */
package com.zennevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.colorpaint.activity.AppSplashActivity;
import com.google.android.material.tabs.TabLayout;
import com.zennevex.activity.MainActivity;
import com.zennevex.view.TabView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTestBase {

    @Test
    public void launcherOpensMainScreenWhenNoSplashAdComes() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.zennevex");
        // The launcher entry is the splash activity, which lives in a different package from the
        // app's other activities.
        assertEquals(AppSplashActivity.class.getName(), launch.getComponent().getClassName());
        AppSplashActivity splash = Robolectric.buildActivity(AppSplashActivity.class, launch).setup().get();
        // The splash ad's error callback is posted to the main looper, so draining it runs the
        // no-ad path.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingATabShowsItsPageAndRestylesTheTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertIcon(R.drawable.tab_icon_home_press, activity.homeTab);
        assertIcon(R.drawable.tab_icon_painted, activity.workTab);

        // No idle follows the click: the pager item and the tab icons are asserted at once.
        activity.workTab.view.performClick();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertIcon(R.drawable.tab_icon_home, activity.homeTab);
        assertIcon(R.drawable.tab_icon_painted_press, activity.workTab);

        activity.aboutTab.view.performClick();
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertIcon(R.drawable.tab_icon_painted, activity.workTab);
        assertIcon(R.drawable.tab_icon_me_press, activity.aboutTab);
        // The selected tab's text takes tab_text_selected, and it goes back to tab_text once
        // another tab is chosen.
        assertEquals(activity.getColor(R.color.tab_text_selected),
                ((TabView) activity.aboutTab.getCustomView()).textView.getCurrentTextColor());

        activity.homeTab.view.performClick();
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertIcon(R.drawable.tab_icon_me, activity.aboutTab);
        assertEquals(activity.getColor(R.color.tab_text),
                ((TabView) activity.aboutTab.getCustomView()).textView.getCurrentTextColor());
    }

    private static void assertIcon(int drawableRes, TabLayout.Tab tab) {
        TabView view = (TabView) tab.getCustomView();
        // getCreatedFromResId compares the resource id the drawable was made from, not its pixels.
        assertEquals(drawableRes, shadowOf(view.iconView.getDrawable()).getCreatedFromResId());
    }
}
