/*
 * Holds a list of HistoryModel results and an error string, both empty by default.
 */
package com.welvivan.common

import com.welvivan.models.HistoryModel

data class HistoryResponse(
        var results: ArrayList<HistoryModel> = ArrayList(),
        var error: String = "")
