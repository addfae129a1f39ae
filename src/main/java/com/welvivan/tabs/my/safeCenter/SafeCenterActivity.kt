/*
 * Safety-center screen: the layout's RecyclerView is given a SafeCenterAdapter built with this
 * activity, and the back button calls onBackPressed. The rows the list shows and what they do are
 * decided by that adapter.
 */
package com.welvivan.tabs.my.safeCenter

import android.os.Bundle
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import com.welvivan.R
import com.welvivan.common.BaseActivity
import com.welvivan.tabs.my.adapters.SafeCenterAdapter

class SafeCenterActivity : BaseActivity() {

    private lateinit var adapter: SafeCenterAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_safe_center)

        adapter = SafeCenterAdapter(this)

        findViewById<RecyclerView>(R.id.safe_center_recyclerView).adapter = adapter

        findViewById<ImageButton>(R.id.safe_center_back_button).setOnClickListener {
            onBackPressed()
        }
    }
}
