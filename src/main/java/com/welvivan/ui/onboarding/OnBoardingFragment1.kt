/*
 * Shows the first onboarding page by inflating its layout, adding nothing beyond the default
 * fragment lifecycle.
 */
package com.welvivan.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.welvivan.R

class OnBoardingFragment1 : Fragment() {
    var text = ""

    /**
     * Passes false for attachToRoot so the fragment manager, not this call, adds the view to the
     * container.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_on_boarding1, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
