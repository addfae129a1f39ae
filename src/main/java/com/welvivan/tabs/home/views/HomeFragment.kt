/*
 * Home screen fragment. onCreateView only inflates fragment_home. Once the views exist,
 * onViewCreated attaches a TopPagerAdapter built with this fragment to the ViewPager2. It then
 * links a TabLayout to the pager through TabLayoutMediator, which gives every tab the same title.
 */
package com.welvivan.tabs.home.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.welvivan.R
import com.welvivan.tabs.home.adapters.TopPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class HomeFragment : Fragment() {
    // 顶部ViewPager
    private lateinit var viewPager: ViewPager2
    private lateinit var topPagerAdapter:TopPagerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 创建Adapter,lifecycle关联this(lifecycle-aware)
        topPagerAdapter = TopPagerAdapter(this)
        viewPager = view.findViewById<ViewPager2>(R.id.pager)
        // The adapter must be set before the mediator's attach() below, which requires the
        // ViewPager2 to already have one.
        viewPager.adapter = topPagerAdapter
        // ViewPager2选项卡
        val tabLayout = view.findViewById<TabLayout>(R.id.tab_layout)
        // 选项卡标题关联到ViewPager
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = " 首页 "
        }.attach()
    }
}
