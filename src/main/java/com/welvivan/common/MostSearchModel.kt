/*
 * Holds one searched word with its object id and its creation and update times as strings.
 */
package com.welvivan.common

data class MostSearchModel(
        var createdAt: String = "",
        var objectId: String = "",
        var updatedAt: String = "",
        var word: String = ""
)
