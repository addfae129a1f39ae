/*
 * Bundles one WelvivanModel with its sub-items, a further WelvivanModel list, comments and a
 * colleciton flag; every field defaults to empty or false.
 */
package com.welvivan.common

import com.welvivan.models.WelvivanModel
import com.welvivan.models.WelvivanSubModel
import com.welvivan.models.CommentModel

data class WelvivanCloudModel (
    var welvivan: WelvivanModel = WelvivanModel (),
    var welvivanSub: ArrayList<WelvivanSubModel> = ArrayList(),
    var morePage: ArrayList<WelvivanModel> = ArrayList(),
    var comment: ArrayList<CommentModel> = ArrayList(),
    var colleciton: Boolean = false

)
