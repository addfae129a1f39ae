/*
 * Holds app-wide string constants and a small string store: saveData writes a value into a private
 * preferences file named after its key, getData reads that same file through
 * WelvivanApplication.context, and userInfo reads the userInfoKey entry that way.
 */
package com.welvivan.common

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.welvivan.WelvivanApplication

class Global : Application() {
    companion object {
        private var instance: Global? = null

        @JvmField
        var WECHAT_APP_ID: String = "YOUR_WECHAT_APP_ID"
        var userInfoKey: String = "userInfo"
        var BROAD_CAST_WECHAT_LOGIN_FINISH: String = "broadcast.WECHAT_LOGIN_FINISH"
        var IS_FIRST_OPEN_APP_KEY: String = "isFirstOpenApp"

        fun saveData(context: Context?, key: String, info: String) {
            // When context is null the editor is null and nothing is saved.
            @SuppressLint("CommitPrefEdits") var editor: SharedPreferences.Editor? = context?.getSharedPreferences(key, Context.MODE_PRIVATE)?.edit()
            editor?.putString(key, info)
            editor?.apply()
        }

        fun getData(key: String): String? {
            val context = WelvivanApplication.context
            val sharedPreferences = context.getSharedPreferences(key, Context.MODE_PRIVATE)

            // Returns an empty string when the key has never been saved.
            return sharedPreferences?.getString(key, "")
        }

        val userInfo: String
            get() = Global.getData(Global.userInfoKey) ?: ""
    }
}
