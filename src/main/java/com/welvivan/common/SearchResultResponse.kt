/*
 * Wraps a list of WelvivanModel entries in agopages, which is empty by default.
 */
package com.welvivan.common

import com.welvivan.models.WelvivanModel

data class SearchResultResponse(
        var agopages: ArrayList<WelvivanModel> = ArrayList()
)
