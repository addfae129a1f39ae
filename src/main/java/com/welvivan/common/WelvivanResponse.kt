/*
 * Wraps a results list of WelvivanModel, empty when absent.
 */
package com.welvivan.common

import com.welvivan.models.WelvivanModel

data class WelvivanResponse (
    var results: ArrayList<WelvivanModel> = ArrayList()
)
