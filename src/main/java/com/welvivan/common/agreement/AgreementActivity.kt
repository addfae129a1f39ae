/*
 * Shows the agreement text, closes on its back button and reports this screen's resume and pause
 * to Umeng analytics.
 */
package com.welvivan.common.agreement

import android.os.Bundle
import android.widget.ImageButton
import com.welvivan.R
import com.welvivan.common.BaseActivity
import com.umeng.analytics.MobclickAgent

class AgreementActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_agreement)

        this.findViewById<ImageButton>(R.id.agreement_back_button)
            .setOnClickListener { super.onBackPressed() }
    }

    override fun onResume() {
        super.onResume()
        // Umeng pairs this onResume with the onPause below to time how long the screen stays in
        // front, so both calls are needed.
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }
}
