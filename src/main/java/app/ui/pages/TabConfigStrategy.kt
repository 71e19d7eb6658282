package app.ui.pages

import b.d.a.a.y.b_2
import com.google.android.material.tabs.TabLayout

/**
 * Labels each tab from the host's titles by position.
 */
class TabConfigStrategy(private val home: PicHomeFragment) : b_2.b_3 {
    override fun a(tab: TabLayout.g, position: Int) {
        tab.a(home.titles[position])
    }
}
