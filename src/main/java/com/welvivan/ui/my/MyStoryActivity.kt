/*
 * Shows a static screen from activity_my_story whose only wired control is a back button, and
 * tells MobclickAgent when the screen resumes and pauses.
 */
package com.welvivan.ui.my

import android.os.Bundle
import android.widget.ImageButton
import com.welvivan.R
import com.welvivan.common.BaseActivity
import com.umeng.analytics.MobclickAgent

class MyStoryActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_story)

        val backButton = this.findViewById<ImageButton>(R.id.my_story_back_button)
        backButton.setOnClickListener {
            this.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with the MobclickAgent.onPause call below, so the analytics library sees both
        // ends of each visit.
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }
}
