/*
 * Stores the application context in a global companion field, sets up Umeng analytics only when
 * the first-open value equals "1", and forces light mode in every case.
 */
package com.welvivan

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.welvivan.common.Global
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

class WelvivanApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        UMConfigure.setLogEnabled(false)
        if(isNotFirst()){
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "oppo", UMConfigure.DEVICE_TYPE_PHONE, null)
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        }
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    private fun isNotFirst(): Boolean {
        return Global.getData(Global.IS_FIRST_OPEN_APP_KEY)=="1"
    }

    companion object {
        /**
         * Set at the start of `onCreate`; reading it before the application has been created
         * throws an exception.
         */
        lateinit var context: Context
    }
}
