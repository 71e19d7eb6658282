/*
 * onCreate inflates the layout, gives the ViewPager a MainPagerAdapter over the support fragment
 * manager and builds three tabs from pages. Each tab carries a TabView for its icon and word. The
 * tab selection listener is registered before the tabs are added. The tabs are added in pages
 * order: home, work, then about.
 */
package com.zennevex.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import app.paint.action.MainPagerAdapter;
import app.paint.action.TabSelectListener;

import com.google.android.material.tabs.TabLayout;
import com.zennevex.R;
import com.zennevex.view.TabView;

/**
 * Main screen: a pager of the home, work and about pages, switched by the bottom tabs.
 */
public class MainActivity extends BaseActivity {
    /**
     * Tab words in display order; index 0 is the home tab, 1 the work tab and 2 the about tab.
     */
    public final String[] pages = {"首页", "作品", "我的"};
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public TabLayout.Tab homeTab;
    public TabLayout.Tab workTab;
    public TabLayout.Tab aboutTab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = findViewById(R.id.mainPager);
        tabLayout = findViewById(R.id.mainTabs);
        viewPager.setAdapter(new MainPagerAdapter(this, getSupportFragmentManager()));
        homeTab = newTab(pages[0], R.drawable.tab_icon_home);
        workTab = newTab(pages[1], R.drawable.tab_icon_painted);
        aboutTab = newTab(pages[2], R.drawable.tab_icon_me);
        // Added before the tabs, so the first tab's automatic selection styles it as selected.
        tabLayout.addOnTabSelectedListener(new TabSelectListener(this));
        tabLayout.addTab(homeTab);
        tabLayout.addTab(workTab);
        tabLayout.addTab(aboutTab);
    }

    /**
     * Every tab uses the same tab_text colour resource, and only the icon differs; the TabView
     * becomes the tab's custom view instead of its default text and icon.
     */
    private TabLayout.Tab newTab(String word, int iconRes) {
        TabView tabView = new TabView(this, word);
        tabView.setTabStyle(iconRes, R.color.tab_text);
        return tabLayout.newTab().setCustomView(tabView);
    }
}
