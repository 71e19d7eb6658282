/*
 * Keeps the main tab bar's icons and text colours in step with selection, and drives the main
 * pager. Each callback finds which tab fired by comparing it by identity with tabLayout's tabs 0
 * to 2. Unselecting restores the plain icon and the tab_text colour. Selecting swaps in the
 * pressed icon and the tab_text_selected colour, then moves viewPager to the same index. Tab order
 * must therefore match the pager's page order: 0 home, 1 work, 2 about.
 */
package app.paint.action

import com.zennevex.R
import com.zennevex.activity.MainActivity
import com.zennevex.view.TabView
import com.google.android.material.tabs.TabLayout

class TabSelectListener(private val activity: MainActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab) {
        // Tabs are matched by reference, so any tab other than the first three is ignored.
        if (tab === activity.tabLayout.getTabAt(0)) {
//            第一个Tab取消选中
            (activity.homeTab?.customView as TabView).setTabStyle(R.drawable.tab_icon_home,
                R.color.tab_text)
        } else if (tab === activity.tabLayout.getTabAt(1)){
//            第二个Tab取消选中
            (activity.workTab?.customView as TabView).setTabStyle(R.drawable.tab_icon_painted,
                R.color.tab_text)
        } else if (tab === activity.tabLayout.getTabAt(2)) {
//            第三个Tab取消选中
            (activity.aboutTab?.customView as TabView).setTabStyle(R.drawable.tab_icon_me,
                R.color.tab_text)
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        if (tab === activity.tabLayout.getTabAt(0)) {
//            第一个Tab选中
            (activity.homeTab?.customView as TabView).setTabStyle(R.drawable.tab_icon_home_press, R.color.tab_text_selected)
            activity.viewPager?.currentItem = 0
        } else if (tab === activity.tabLayout.getTabAt(1)){
//            第二个Tab选中
            (activity.workTab?.customView as TabView).setTabStyle(R.drawable.tab_icon_painted_press, R.color.tab_text_selected)
            activity.viewPager?.currentItem = 1
        } else if (tab === activity.tabLayout.getTabAt(2)) {
//            第三个Tab选中
            (activity.aboutTab?.customView as TabView).setTabStyle(R.drawable.tab_icon_me_press,
                R.color.tab_text_selected)
            activity.viewPager?.currentItem = 2
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {

    }
}
