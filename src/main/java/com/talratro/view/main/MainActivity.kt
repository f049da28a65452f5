package com.talratro.view.main

import android.os.Bundle
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.talratro.R
import com.talratro.ValueHolder
import com.talratro.base.BaseActivity
import com.talratro.databinding.ViewPagerBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hosts the three tabs Home, Recommend and Discover. The home feed plays only while its tab is
 * shown.
 */
class MainActivity : BaseActivity() {

    private lateinit var binding: ViewPagerBinding
    private val homeFragment = HomeFragment()
    private val fragments: List<Fragment> = listOf(homeFragment, RecommendFragment(), DiscoverFragment())
    private lateinit var tabs: List<TextView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // BaseActivity has already sent a restored process back to the launcher.
        if (isFinishing) return
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        tabs = listOf(R.id.tv_main, R.id.tv_recommend, R.id.tv_discover).map { binding.root.findViewById<TextView>(it)!! }
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount(): Int = fragments.size
            override fun getItem(position: Int): Fragment = fragments[position]
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }
        })
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { binding.viewPager.currentItem = index } }
        selectTab(0)
        EventBus.getDefault().register(this)
    }

    /**
     * Leaving Home stops its video; coming back starts the current one again.
     */
    private fun selectTab(position: Int) {
        tabs.forEachIndexed { index, tab -> tab.isSelected = index == position }
        // The feed's adapter exists once the fragment has its view.
        if (homeFragment.view == null) return
        if (position == 0) homeFragment.refreshAdapter() else homeFragment.notifyAdapterChanged()
    }

    /**
     * ValueHolder(0) returns to Home, ValueHolder(1) opens Recommend.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ValueHolder) {
        if (event.value == 0 || event.value == 1) {
            binding.viewPager.currentItem = event.value
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
