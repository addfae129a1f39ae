/*
 * Holds createdAt and objectId of a created record, empty strings by default.
 */
package com.welvivan.common

data class CreateUserInfoResponse (
    var createdAt: String = "",
    var objectId: String = "",
        )
