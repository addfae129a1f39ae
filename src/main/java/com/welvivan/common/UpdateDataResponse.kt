/*
 * Carries an updatedAt string and an error string, each empty unless it is set.
 */
package com.welvivan.common

data class UpdateDataResponse(
    var updatedAt: String = "",
    var error: String = ""
)
