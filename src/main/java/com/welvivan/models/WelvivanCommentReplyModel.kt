/*
 * Reply payload with nullable content and objectId, both defaulting to empty, and
 * Java-serializable.
 */
package com.welvivan.models

import java.io.Serializable

data class WelvivanCommentReplyModel(
    var content:String? = "",
    var objectId:String? = ""
):Serializable
