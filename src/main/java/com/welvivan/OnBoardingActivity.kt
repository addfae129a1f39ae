/*
 * Shows the first-launch guide as four swipeable pages: a ViewPager2 is built in code and given a
 * FragmentStateAdapter that creates one onboarding fragment per position. The pager is then added
 * full size to the ConstraintLayout at the root of activity_onboarding.
 */
package com.welvivan

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.welvivan.common.BaseActivity
import com.welvivan.tabs.onboarding.OnBoardingFragment1
import com.welvivan.tabs.onboarding.OnBoardingFragment2
import com.welvivan.tabs.onboarding.OnBoardingFragment3
import com.welvivan.tabs.onboarding.OnBoardingFragment4

/**
 * 首次打开时的引导页：四页依次滑动，第四页同意协议后进入首页
 */
class OnBoardingActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        // The layout has no child ids, so the pager is created here with a generated id.
        val viewPager = ViewPager2(this)
        // Without an id, the pager's view state is not saved and restored with the activity.
        viewPager.id = View.generateViewId()
        viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 4

            // Pages are created on demand and may be recreated later; positions 0 to 2 give
            // fragments 1 to 3, and any other position, which here can only be 3, gives fragment
            // 4.
            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> OnBoardingFragment1()
                1 -> OnBoardingFragment2()
                2 -> OnBoardingFragment3()
                else -> OnBoardingFragment4()
            }
        }
        (findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ConstraintLayout)
            .addView(viewPager, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
}
