/*
 * Holds one top-level comment and its sub-comments as one serializable value.
 */
package com.welvivan.models

import java.io.Serializable

data class CommentModel(
    var comment: DetailCommentModel = DetailCommentModel(),
    var subComments: ArrayList<DetailCommentModel> = arrayListOf()
):Serializable
