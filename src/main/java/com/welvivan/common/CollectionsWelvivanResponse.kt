/*
 * Parsed list of collection entries plus an error text, both empty by default.
 */
package com.welvivan.common

import com.welvivan.models.CollectionsWelvivanModel

data class CollectionsWelvivanResponse (
    var results: ArrayList<CollectionsWelvivanModel> = ArrayList(),
    var error:String = "",
    )
