package com.welvivan.common.detail

/**
 * Callbacks a screen implements to receive error messages and comment or like success.
 */
interface CommentReplyPresenterView {
    /**
     * generic error interceptor
     */
    fun setDataError(strError:String)

    fun onCommentSuccess()
    fun onLikeCommentSuccess()
}
