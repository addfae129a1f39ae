/*
 * Sends detail-page requests to the cloud API client (fetching a page, toggling a collection or a
 * comment like, and posting a comment) and reports each outcome through an OnFinishedListener.
 * Every request that is sent does its network work on the RxJava io scheduler and delivers results
 * on the Android main thread, so listener code can update UI directly. Each operation reports
 * success through its own callback, while every failure goes to the shared onResultFail. No state
 * is kept between calls, and each method returns before its response arrives.
 */
package com.welvivan.common.detail.Interactors

import com.welvivan.common.WelvivanCloudModel
import com.welvivan.common.Global
import com.welvivan.common.Requests
import com.welvivan.common.UpdateDataResponse
import com.welvivan.net.ApiCloudClientManager

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class DetailInteractor {

    /**
     * Fetches the page identified by pageId for Global.userInfo. doOnNext hands the model to
     * onResultSuccess, and the subscribe handler below then prints the same item to standard
     * output.
     */
    fun requestGetDataAPI(onFinishedListener: OnFinishedListener ,pageId: String) {
        ApiCloudClientManager.apiClient.getCloudWelvivanDetail(pageId, Global.userInfo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { welvivanCloudModel ->
                onFinishedListener.onResultSuccess(welvivanCloudModel)
            }
            .doOnError { throwable ->
                onFinishedListener.onResultFail(throwable.message.toString())
            }
            .doOnCompleted { }
            .subscribe({
                // The subscribe handlers here only print; the listener has already been called by
                // doOnNext or doOnError further up the chain.
                i -> System.out.print(i)
            }, {
                    // Supplying an error consumer stops RxJava from raising
                    // OnErrorNotImplementedException after doOnError has reported the failure.
                    error -> System.out.print(error)
            })
    }

    /**
     * isCollection gives the current state, so true sends removeCollection and false sends
     * addCollection; both report through onCollectionSuccess.
     */
    fun sentCollection(onFinishedListener: OnFinishedListener, isCollection: Boolean, pageId: String) {
        // When Global.userInfo is null, nothing is sent and the listener receives no callback at
        // all.
        if (Global.userInfo != null) {
            val body: Requests.CollectionBody = Requests.CollectionBody()
            body.pageId = pageId
            body.userId = Global.userInfo
            if (isCollection) {
                ApiCloudClientManager.apiClient.removeCollection(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { result ->
                        onFinishedListener.onCollectionSuccess(result)
                    }
                    .doOnError { throwable ->
                        onFinishedListener.onResultFail(throwable.message.toString())
                    }
                    .doOnCompleted { }
                    .subscribe({
                            i -> System.out.print(i)
                    }, {
                            error -> System.out.print(error)
                    })
            } else {
                ApiCloudClientManager.apiClient.addCollection(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { result ->
                        onFinishedListener.onCollectionSuccess(result)
                    }
                    .doOnError { throwable ->
                        onFinishedListener.onResultFail(throwable.message.toString())
                    }
                    .doOnCompleted { }
                    .subscribe({
                            i -> System.out.print(i)
                    }, {
                            error -> System.out.print(error)
                    })
            }
        }
    }

    /**
     * isLike gives the current state, so true sends unLikeComment and false sends likeComment.
     * Both results arrive through the same onLikeCommentSuccess, so the callback alone does not
     * show which one ran. Unlike sentCollection, there is no Global.userInfo check; the caller's
     * userInfoId is used as given.
     */
    fun likeCommentSwitch(onFinishedListener: OnFinishedListener, isLike: Boolean, commentId: String, userInfoId: String) {
        val body: Requests.LikeCommentBody = Requests.LikeCommentBody()
        body.commentId = commentId
        body.userInfoId = userInfoId
        if (isLike) {
            ApiCloudClientManager.apiClient.unLikeComment(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext{result ->
                    onFinishedListener.onLikeCommentSuccess(result)
                }
                .doOnError { throwable ->
                    onFinishedListener.onResultFail(throwable.message.toString())
                }
                .doOnCompleted { }
                .subscribe({
                        i -> System.out.print(i)
                }, {
                        error -> System.out.print(error)
                })
        } else {
            ApiCloudClientManager.apiClient.likeComment(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { result ->
                    onFinishedListener.onLikeCommentSuccess(result)
                }
                .doOnError { throwable ->
                    onFinishedListener.onResultFail(throwable.message.toString())
                }
                .doOnCompleted { }
                .subscribe({
                        i -> System.out.print(i)
                }, {
                        error -> System.out.print(error)
                })
        }
    }

    /**
     * All inputs are nullable and are copied unchanged into AddCommentBody, with no checks before
     * the request is sent.
     */
    fun sentComment(onFinishedListener: OnFinishedListener,
                    targetInfo: String?,
                    userInfo: String?,
                    replyCommentId: String?,
                    pageId: String?,
                    content: String?) {
        val body: Requests.AddCommentBody = Requests.AddCommentBody(
            targetUserInfo = targetInfo,
            userInfo = userInfo,
            replyCommentId = replyCommentId,
            pageId = pageId,
            content = content
        )
        ApiCloudClientManager.apiClient.addComment(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { result ->
                onFinishedListener.onAddCommentSuccess(result)
            }
            .doOnError { throwable ->
                onFinishedListener.onResultFail(throwable.message.toString())
            }
            .doOnCompleted { }
            .subscribe({
                    i -> System.out.print(i)
            }, {
                    error -> System.out.print(error)
            })
    }

    /**
     * Implemented by the caller, for example a presenter. Every callback runs on the Android main
     * thread because each chain calls observeOn(AndroidSchedulers.mainThread()) before reaching
     * these methods.
     */
    interface OnFinishedListener {
        fun onResultSuccess(welvivanCloudModel: WelvivanCloudModel)
        /**
         * strError is throwable.message.toString(), which is the text "null" when the throwable
         * carries no message.
         */
        fun onResultFail(strError: String)
        fun onCollectionSuccess(updateDataResponse: UpdateDataResponse)
        fun onLikeCommentSuccess(updateDataResponse: UpdateDataResponse)
        fun onAddCommentSuccess(updateDataResponse: UpdateDataResponse)
    }
}
