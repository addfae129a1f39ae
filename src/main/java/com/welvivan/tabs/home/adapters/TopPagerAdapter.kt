/*
 * Supplies a ViewPager2 with one TopFragment page, giving each page a one-based position under the
 * "object" argument key.
 */
package com.welvivan.tabs.home.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welvivan.tabs.home.views.TopFragment

private const val ARG_OBJECT = "object"

class TopPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 1

    /**
     * With one item, position is only ever 0, so the stored argument is 1.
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
