/*
 * Hosts the picture home page: a ViewPager2 of five ItemsFragment category pages linked to a
 * TabLayout. The pager and tabs are wired in setupViewPager after the view is created.
 * PicsPagerAdapter serves the pages, TabConfigStrategy names the tabs from titles, and
 * PageChangeCallback writes currentPage. onDestroy detaches the mediator and unregisters the
 * callback.
 */
package app.ui.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.zennevex.R
import com.google.android.material.tabs.TabLayout

class PicHomeFragment : BaseFragment() {
    private lateinit var mTablayout: TabLayout
    private lateinit var mViewPager2: ViewPager2
    private lateinit var mediator: TabLayoutMediator
    private lateinit var callback: ViewPager2.OnPageChangeCallback
    var currentPage = 0
    /**
     * Indexed in parallel with pages: titles[i] labels the tab for pages[i], so both arrays must
     * keep the same order and length.
     */
    val titles = arrayOf(
        "最热",
        "最新",
        "风景",
        "人物",
        "动物"
    )
    val pages = arrayOf(
        ItemsFragment.newInstance(1),
        ItemsFragment.newInstance(2),
        ItemsFragment.newInstance(4),
        ItemsFragment.newInstance(5),
        ItemsFragment.newInstance(3)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_pic_home, container, false)
    }

    /**
     * Relies on setupViewPager having run, since these lateinit fields are assigned only there.
     */
    override fun onDestroy() {
        mediator.detach()
        mViewPager2.unregisterOnPageChangeCallback(callback)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mTablayout = view.findViewById(R.id.tabs)
        mViewPager2 = view.findViewById(R.id.view_pager2)
        setupViewPager()
    }


    private fun setupViewPager() {
        mViewPager2.setOffscreenPageLimit(1)
        mViewPager2.setAdapter(PicsPagerAdapter(this, childFragmentManager, lifecycle))
        callback = PageChangeCallback(this)
        mViewPager2.registerOnPageChangeCallback(callback)
        // Attached after the adapter is set, because TabLayoutMediator.attach needs the pager to
        // have an adapter already.
        mediator = TabLayoutMediator(mTablayout, mViewPager2,
            TabConfigStrategy(this)
        )
        mediator.attach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
