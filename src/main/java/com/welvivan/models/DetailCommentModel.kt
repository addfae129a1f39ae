/*
 * Holds one serializable comment record; every field has a default, so an instance can be built
 * with no arguments.
 */
package com.welvivan.models

import java.io.Serializable

/**
 * Only order is nullable, and each instance gets its own fresh likes list.
 */
data class DetailCommentModel(
        var content: String = "",
        var createdAt: String = "",
        var objectId: String = "",
        var updatedAt: String = "",
        var targetUserInfo: UserInfoModel = UserInfoModel(),
        var order: Int? = 0,
        var likes: ArrayList<String> = ArrayList<String>(),
        var welvivan: WelvivanModel = WelvivanModel(),
        var userInfo: UserInfoModel = UserInfoModel()

): Serializable
