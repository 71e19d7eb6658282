/*
 * Feeds PicHomeFragment's ViewPager2. The count is the pages array size, and each position returns
 * the fragment instance already stored at that index.
 */
package app.ui.pages

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class PicsPagerAdapter(
    private val home: PicHomeFragment,
    fm: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount(): Int {
        return home.pages.size
    }

    override fun createFragment(position: Int): Fragment {
        return home.pages[position]
    }
}
