/*
 * Records each newly selected pager position into the home fragment's currentPage.
 */
package app.ui.pages

import androidx.viewpager2.widget.ViewPager2

class PageChangeCallback(private val home: PicHomeFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        home.currentPage = position
    }
}
