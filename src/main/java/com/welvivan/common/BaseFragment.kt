/*
 * Fragment base with the same login checks as BaseActivity, reading Global's stored user info;
 * localUserInfo falls back to an empty string.
 */
package com.welvivan.common

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {

    fun isLogin(): Boolean {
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
