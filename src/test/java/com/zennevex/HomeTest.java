/*
 * Exercises the home page of MainActivity under Robolectric: showGrid builds a fresh MainActivity,
 * selects a category tab on its PicHomeFragment and returns that category's grid. paths reduces a
 * grid's adapter to its sorted asset paths for comparison. showMainPage moves the outer pager by a
 * bottom tab. The main and home fields are set by showGrid, and every test calls it before reading
 * them. Reward videos from the ad SDK fail to load until a test calls setRewardVideoFill(true).
 */
package com.zennevex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.paint.list.ImageAdapter;
import app.ui.pages.PicHomeFragment;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.android.material.tabs.TabLayout;
import com.zennevex.activity.MainActivity;
import com.zennevex.activity.PaintActivity;
import com.zennevex.bean.ImageInfo;
import com.zennevex.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class HomeTest extends AppTestBase {

    private MainActivity main;
    private PicHomeFragment home;

    /**
     * Each call replaces main and home, so the three grids in eachCategoryListsWhatItsTypeNames
     * come from three separate activities.
     */
    private RecyclerView showGrid(int tab) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Takes the first fragment in the manager, which must be the home page after setup for
        // this cast to hold.
        home = (PicHomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        TabLayout tabs = home.requireView().findViewById(R.id.tabs);
        // getTabAt returns null for a position past the tab count, so tab must lie below
        // home.getTitles().length.
        tabs.getTabAt(tab).select();
        // The 100 ms idle lets the tab change move the inner pager and create the page before its
        // view is read.
        idle(100);
        // getPages() is indexed by tab position, so the page and the selected tab correspond.
        Fragment page = home.getPages()[tab];
        return page.requireView().findViewById(R.id.recycler_items);
    }

    /** Lets the main pager's smooth scroll run to its end, as the frames of a device would. */
    private void showMainPage(TabLayout.Tab tab) {
        // Robolectric draws no frames, so the smooth scroll started by the click only advances
        // when computeScroll is called by hand; 50 rounds of 20 ms give it about a second of
        // uptime.
        tab.view.performClick();
        for (int i = 0; i < 50; i++) {
            idle(20);
            main.viewPager.computeScroll();
        }
    }

    private static String[] paths(RecyclerView grid) {
        // Sorting is by string, so "svg/5/ren16.svg" comes before "svg/5/ren3.svg" in the expected
        // arrays.
        return ((ImageAdapter) grid.getAdapter()).images.stream().map(info -> info.path).sorted().toArray(String[]::new);
    }

    @Test
    public void eachCategoryListsWhatItsTypeNames() {
        // Tab 0 spans the svg/3, svg/4 and svg/5 folders, while tabs 2 and 4 each draw from one
        // folder.
        assertArrayEquals(new String[]{"svg/3/dong3.svg", "svg/3/dong5.svg", "svg/4/jing1.svg", "svg/4/jing2.svg",
                "svg/5/ren16.svg", "svg/5/ren3.svg", "svg/5/ren5.svg", "svg/5/ren6.svg"}, paths(showGrid(0)));
        // Five titles means tab positions 0 to 4 are valid for showGrid.
        assertEquals(5, home.getTitles().length);
        assertArrayEquals(new String[]{"svg/4/jing1.svg", "svg/4/jing2.svg", "svg/4/jing4.svg", "svg/4/jing7.svg"},
                paths(showGrid(2)));
        assertArrayEquals(new String[]{"svg/3/dong3.svg", "svg/3/dong5.svg"}, paths(showGrid(4)));
    }

    @Test
    public void homeComesBackOnItsTabAfterTheMainPagerDropsIt() {
        // Selecting the last category first lets the test check that this choice survives the home
        // fragment being dropped.
        showGrid(4);
        showMainPage(main.aboutTab);
        assertFalse(home.isAdded());
        showMainPage(main.homeTab);
        // The old home reference is no longer added, so the new instance is looked up by the
        // pager's container id.
        PicHomeFragment back = (PicHomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.mainPager);
        TabLayout tabs = back.requireView().findViewById(R.id.tabs);
        // The recreated fragment must come back on tab 4, not on the default first tab.
        assertEquals(4, tabs.getSelectedTabPosition());
        tabs.getTabAt(2).select();
        idle(100);
        ViewPager2 pager = back.requireView().findViewById(R.id.view_pager2);
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0, so page 2's view is
        // fetched from that view's layout manager.
        View page = ((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(2);
        assertArrayEquals(new String[]{"svg/4/jing1.svg", "svg/4/jing2.svg", "svg/4/jing4.svg", "svg/4/jing7.svg"},
                paths(page.findViewById(R.id.recycler_items)));
    }

    @Test
    public void thumbnailIsRenderedFromItsSvgAsset() throws Exception {
        RecyclerView grid = showGrid(1);
        ImageView thumbnail = (ImageView) grid.getChildAt(0);
        // Passes once waitForPicture yields a non-null result for the grid's first thumbnail.
        assertNotNull(waitForPicture(thumbnail));
    }

    @Test
    public void onlyACompletedRewardVideoUnlocksTodaysPictures() {
        ImageAdapter adapter = (ImageAdapter) showGrid(0).getAdapter();
        // With no video fill, the positive button's request ends in the error callback and the
        // stored date keeps its default "0".
        adapter.showAdConfirm();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals("0", SpUtils.get(main, "sp_first_shipad", "0"));

        // With fill on, the video plays through its completion callback, and the key then holds
        // the adapter's date for today.
        TTAdSdk.setRewardVideoFill(true);
        adapter.showAdConfirm();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals(adapter.getTodayDate(), SpUtils.get(main, "sp_first_shipad", "0"));
    }

    @Test
    public void tappingAThumbnailOpensThatPicture() {
        RecyclerView grid = showGrid(1);
        ImageInfo first = ((ImageAdapter) grid.getAdapter()).images.get(0);
        grid.getChildAt(0).performClick();

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(PaintActivity.class.getName(), started.getComponent().getClassName());
        // Pins which picture category 1 lists first, so the intent check below compares against a
        // known path.
        assertEquals("svg/4/jing4.svg", first.path);
        // The picture is handed to PaintActivity through the "path" extra.
        assertEquals(first.path, started.getStringExtra("path"));
    }
}
