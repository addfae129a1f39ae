/*
 * Wraps a mutable list of UserInfoModel entries, which starts empty when built without arguments.
 */
package com.welvivan.common

import com.welvivan.models.UserInfoModel

import java.util.ArrayList

data class UserInfoResponse(
    var results: ArrayList<UserInfoModel> = ArrayList()
)
