/*
 * Pairs a list of WelvivanModel items with a needUpdate flag, defaulting to empty and false.
 */
package com.welvivan.common

import com.welvivan.models.WelvivanModel

import java.util.ArrayList

data class TopPageResponse(
    var agopages: ArrayList<WelvivanModel> = ArrayList(),
    var needUpdate: Boolean = false
)
