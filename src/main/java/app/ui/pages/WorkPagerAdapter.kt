/*
 * Feeds WorkFragment's ViewPager2. The count is the fragments array size, and each position
 * returns the instance already stored at that index.
 */
package app.ui.pages

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class WorkPagerAdapter(
    private val work: WorkFragment,
    fm: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount(): Int {
        return work.fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return work.fragments[position]
    }
}
