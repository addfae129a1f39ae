/*
 * Shows the activity_my_story layout with a back button that returns to the previous screen. It
 * reports each resume and pause to MobclickAgent so the analytics session follows this screen's
 * lifecycle.
 */
package com.welvivan.tabs.my

import android.os.Bundle
import android.widget.ImageButton
import com.welvivan.R
import com.welvivan.common.BaseActivity
import com.umeng.analytics.MobclickAgent

class MyStoryActivity: BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_story)
        var backBtn = findViewById<ImageButton>(R.id.my_story_back_button)
        backBtn.setOnClickListener {
            super.onBackPressed()
        }
    }
    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)

    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }
}
