/*
 * Holds a phone user's registration data: phone number and its verified flag, ids, timestamps,
 * session token and an error text, each empty or false by default.
 */
package com.welvivan.common

data class RegisterPhoneUserResponse(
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
