/*
 * Reply holding msg, code and error strings, each empty unless set.
 */
package com.welvivan.common

data class FindPasswordResponse (
    var msg: String = "",
    var code: String = "",
    var error: String = "",
        )
