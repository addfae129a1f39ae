/*
 * Shows the privacy text and a switch whose on/off state is kept in a private SharedPreferences
 * file. On open the switch reads the stored value, false if none was saved; each tap then writes
 * the opposite of the cached value and flips the cache, so the file, the cache and the switch stay
 * in step. Resume and pause are reported to Umeng analytics.
 */
package com.welvivan.common.agreement

import android.content.Context
import android.os.Bundle
import android.widget.ImageButton
import android.widget.Switch
import com.welvivan.WelvivanApplication
import com.welvivan.R
import com.welvivan.common.BaseActivity
import com.umeng.analytics.MobclickAgent

class PrivacyActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy)

        this.findViewById<ImageButton>(R.id.privacy_back_button)
            .setOnClickListener {
                super.onBackPressed()
            }

        switchController()
    }

    private fun switchController() {
        // One string serves as both the preferences file name and the key inside it.
        val switchKey = "privacy_agreement_switch"

        // The application context and the activity's getSharedPreferences below open the same file
        // because the name matches.
        val sp = WelvivanApplication.context.getSharedPreferences(switchKey, Context.MODE_PRIVATE)
        var isCheck = sp.getBoolean(switchKey, false)

        this.findViewById<Switch>(R.id.privacy_agreement_switch)
            .isChecked = isCheck

        this.findViewById<Switch>(R.id.privacy_agreement_switch)
            .setOnClickListener {
                val sp = getSharedPreferences(
                    switchKey,
                    Context.MODE_PRIVATE
                )
                // Writes the negation of the cached value instead of reading the switch, which
                // matches the switch only while this listener is the one thing changing it; apply
                // saves in the background.
                sp?.edit()?.apply {
                    this.putBoolean(switchKey, !isCheck)
                }?.apply()
                // keep the stored state in step with the switch for following taps
                isCheck = !isCheck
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
