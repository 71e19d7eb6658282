package app.ui.pages

import androidx.viewpager2.widget.ViewPager2

/**
 * Records the visible work list in the host on each page change.
 */
class WorkPageChangeCallback(private val work: WorkFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // position is the zero-based index of the page that ViewPager2 now shows.
        work.currentPage = position
    }
}
