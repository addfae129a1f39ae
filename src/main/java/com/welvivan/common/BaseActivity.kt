/*
 * Base for activities: onCreate hides the action bar and builds a non-cancellable spinner HUD, and
 * subclasses share a message dialog, a mobile-number check, a slide-out back animation and login
 * lookups from Global.
 */
package com.welvivan.common

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.welvivan.R
import com.kaopiz.kprogresshud.KProgressHUD
import java.util.regex.Pattern

open class BaseActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate, so touching it before then throws; callers show and dismiss it
     * themselves.
     */
    lateinit var hud: KProgressHUD

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setAnimationSpeed(1)
    }

    fun showDialog(message:String){

        val builder = AlertDialog.Builder(this)
        builder.setMessage(message)
        val listener = DialogInterface.OnClickListener { dialog, which ->
            when (which){
                DialogInterface.BUTTON_POSITIVE ->

                    Log.e("TAG","click yes")
            }
        }
        builder.setPositiveButton("确定",listener)
        builder.create().show()
    }

    fun checkPhoneNum(num: String):Boolean{
        // A three-digit prefix from the listed ranges plus eight digits, eleven in all:
        // 13812345678 matches, while 15412345678 fails because 15[^4] rules out 154.
        val str = "^((13[0-9])|(15[^4])|(18[0-9])|(17[0-8])|(14[5-9])|(166)|(19[8,9]))\\d{8}$"
        val pattern = Pattern.compile(str)
        val matcher = pattern.matcher(num)
        return matcher.matches()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super so the slide pair replaces the default exit transition.
        overridePendingTransition(R.anim.slide_right_out_enter, R.anim.slide_right_out_exit)
    }

    fun isLogin(): Boolean {
        // Any stored value other than an empty string counts as logged in.
        if (Global.getData(Global.userInfoKey) != ""){
            return true
        }else{
            return false
        }
    }

    fun localUserInfo(): String{
        return Global.getData(Global.userInfoKey) ?: ""
    }

}
