/*
 * Supplies the main screen's pages by position: 1 gives a WorkFragment, 2 an AboutFragment, and
 * any other position a new PicHomeFragment, while the page count is taken from the size of the
 * activity's pages collection.
 */
package app.paint.action

import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Fragment
import app.ui.pages.AboutFragment
import app.ui.pages.PicHomeFragment
import app.ui.pages.WorkFragment
import com.zennevex.activity.MainActivity

class MainPagerAdapter(private val activity: MainActivity,
                       fm: FragmentManager
) : FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        if (position == 1) {
            return WorkFragment.newInstance()
        } else if (position == 2) {
            return AboutFragment.newInstance()
        }
        return PicHomeFragment()
    }

    override fun getCount(): Int {
        return activity.pages.size
    }
}
