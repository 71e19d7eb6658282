/*
 * Hosts the work page: a ViewPager2 of two ItemsFragment lists, type -1 and type -2, paired with a
 * TabLayout. setupViewPager runs once the view exists; it installs WorkPagerAdapter, registers a
 * WorkPageChangeCallback and attaches a TabLayoutMediator using WorkTabConfigStrategy. onDestroy
 * detaches the mediator and unregisters the callback.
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

class WorkFragment : BaseFragment() {
    private lateinit var mTablayout: TabLayout
    private lateinit var mViewPager2: ViewPager2
    private lateinit var mediator: TabLayoutMediator
    private lateinit var callback: ViewPager2.OnPageChangeCallback
    var currentPage = 0
    /**
     * Parallel to fragments: the unfinished tab pairs with type -1 and the finished tab with type
     * -2. These match the flags ItemsFragment checks on resume.
     */
    val titles = arrayOf("未完成", "已完成")
    val fragments = arrayOf(ItemsFragment.newInstance(-1), ItemsFragment.newInstance(-2))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_work, container, false)
    }

    /**
     * Needs onViewCreated to have run first, because mediator and callback are lateinit and are
     * assigned only in setupViewPager.
     */
    override fun onDestroy() {
        mediator.detach()
        mViewPager2.unregisterOnPageChangeCallback(callback)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mTablayout = view.findViewById(R.id.work_tabs)
        mViewPager2 = view.findViewById(R.id.work_view_pager2)
        setupViewPager()
    }


    private fun setupViewPager() {
        mViewPager2.setAdapter(WorkPagerAdapter(this, childFragmentManager, lifecycle))
        callback = WorkPageChangeCallback(this)
        mViewPager2.registerOnPageChangeCallback(callback)
        mediator = TabLayoutMediator(mTablayout, mViewPager2,
            WorkTabConfigStrategy(this)
        )
        mediator.attach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    companion object {
        fun newInstance() : WorkFragment{
            val fragment = WorkFragment()
            return fragment
        }
    }

}
