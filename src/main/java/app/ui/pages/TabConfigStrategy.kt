/*
 * Names each tab from PicHomeFragment's titles at the same position, so titles needs an entry for
 * every page.
 */
package app.ui.pages

import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.tabs.TabLayout

class TabConfigStrategy(private val home: PicHomeFragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(home.titles[position])
    }
}
