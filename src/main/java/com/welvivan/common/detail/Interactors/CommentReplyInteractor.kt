/*
 * Sends comment requests (adding a comment, liking or unliking one) through the shared API client
 * with RxJava, doing the network work on the io scheduler and handing results to the Android main
 * thread. Each call takes an OnFinishedListener: every emitted response goes to the matching
 * success callback, and any error goes to onResultFail.
 */
package com.welvivan.common.detail.Interactors

import com.welvivan.common.Requests
import com.welvivan.common.UpdateDataResponse
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import com.welvivan.net.ApiCloudClientManager

class CommentReplyInteractor {

    /**
     * Every callback runs on the main thread, because the doOnNext and doOnError hooks come after
     * observeOn.
     */
    interface OnFinishedListener {
        fun onAddCommentSuccess(updateDataResponse: UpdateDataResponse)
        fun onLikeCommentSuccess(updateDataResponse: UpdateDataResponse)
        /**
         * strError is e.message.toString(), so an exception with a null message arrives as the
         * text "null".
         */
        fun onResultFail(strError: String)
    }

    fun sentComment(onFinishedListener: OnFinishedListener, targetInfo: String?, userInfo: String?,replyCommentId: String?, pageId: String?, content: String? ){
        val addCommentBody = Requests.AddCommentBody(targetInfo, userInfo,replyCommentId, pageId,content)
        // The listener is called in the doOnNext and doOnError hooks, before the subscriber's own
        // handlers, which only print. Passing an error handler to subscribe keeps errors from
        // reaching it unhandled.
        ApiCloudClientManager.apiClient.addComment(addCommentBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { updateDataResponse -> onFinishedListener.onAddCommentSuccess(updateDataResponse) }
                .doOnError { e -> onFinishedListener.onResultFail(e.message.toString()) }
                .doOnCompleted { }
                .subscribe(
                        { updateDataResponse -> print(updateDataResponse)},
                        { e -> print(e) })
    }

    /**
     * Both branches report through onLikeCommentSuccess, so the callback alone does not show
     * whether a like or an unlike ran.
     */
    fun likeCommentSwitch(onFinishedListener: OnFinishedListener, isLike: Boolean, commentId: String, userInfoId: String){
        val likeCommentBody = Requests.LikeCommentBody()
        likeCommentBody.commentId = commentId
        likeCommentBody.userInfoId = userInfoId

        // isLike is the current state: an already liked comment gets unliked
        if (isLike)
            ApiCloudClientManager.apiClient.unLikeComment(likeCommentBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { updateDataResponse -> onFinishedListener.onLikeCommentSuccess(updateDataResponse) }
                    .doOnError { e -> onFinishedListener.onResultFail(e.message.toString()) }
                    .doOnCompleted { }
                    .subscribe(
                            { updateDataResponse -> print(updateDataResponse) },
                            { e -> print(e) })
        else
            ApiCloudClientManager.apiClient.likeComment(likeCommentBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { updateDataResponse -> onFinishedListener.onLikeCommentSuccess(updateDataResponse) }
                    .doOnError { e -> onFinishedListener.onResultFail(e.message.toString()) }
                    .doOnCompleted { }
                    .subscribe(
                            { updateDataResponse -> print(updateDataResponse) },
                            { e -> print(e) })
    }
}
