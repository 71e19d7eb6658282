package app.ui.pages

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Labels each work tab from the host's titles by position.
 */
class WorkTabConfigStrategy(private val work: WorkFragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // titles needs an entry for every page position, or this lookup throws.
        tab.setText(work.titles[position])
    }
}
