/*
 * Wraps a mutable list of WelvivanSubModel items, which defaults to an empty list.
 */
package com.welvivan.common

import com.welvivan.models.WelvivanSubModel

import java.util.ArrayList

data class SubWelvivanResponse(
    var results: ArrayList<WelvivanSubModel> = ArrayList()
)
