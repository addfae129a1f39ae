/*
 * Holds user account fields, mostly strings plus one verification flag. Every property defaults to
 * empty or false, so an instance can be built with no arguments.
 */
package com.welvivan.common

data class UserModelResponse(
    var username: String = "",
    var smsId: String = "",
    var mobilePhoneNumber: String = "",
    var mobilePhoneNumberVerified: Boolean = false,
    var createdAt: String = "",
    var updatedAt: String = "",
    var objectId: String = "",
    var sessionToken: String = "",
    var error: String = ""
)
