/*
 * Wraps a results list of detail comments, empty when absent.
 */
package com.welvivan.common

import com.welvivan.models.DetailCommentModel

data class CommentResponse (
    var results: ArrayList<DetailCommentModel> = ArrayList()
)
