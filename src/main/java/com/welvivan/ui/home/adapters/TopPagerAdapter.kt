/*
 * Feeds a ViewPager2 with exactly one TopFragment page, which its host fragment owns.
 */
package com.welvivan.ui.home.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welvivan.ui.home.TopFragment

private const val ARG_OBJECT = "object"

class TopPagerAdapter(fragment: Fragment) :
    FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return 1
    }
    /**
     * Each page gets a one-based number under "object", so page 0 receives 1.
     */
    override fun createFragment(position: Int): Fragment {
        val fragment = TopFragment()
        fragment.arguments = Bundle().apply {
            // Our object is just an integer :-P
            putInt(ARG_OBJECT, position + 1)
        }
        return fragment
    }
}
