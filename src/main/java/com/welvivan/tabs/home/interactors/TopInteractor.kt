/*
 * Fetches one page of the top feed on the io scheduler and hands the page or the failure to a
 * listener on the Android main thread.
 */
package com.welvivan.tabs.home.interactors

import com.welvivan.common.TopPageResponse
import rx.android.schedulers.AndroidSchedulers
import com.welvivan.net.ApiCloudClientManager

class TopInteractor {

    interface OnFinishedListener {
        fun onTop(topPageResponse: TopPageResponse)

        fun onResultFail(strError: String)
    }

    fun getTop(
        onFinishedListener: OnFinishedListener,
        version: String,
        skip: String
    ) {
        // Listener calls happen in doOnNext and doOnError; the subscribe handlers only print, and
        // supplying an error handler keeps a failure from being thrown as unhandled.
        ApiCloudClientManager.apiClient
            .getTopPage(skip, version)
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { topPageResponse ->
                onFinishedListener.onTop(topPageResponse)
            }
            .doOnError { onFinishedListener.onResultFail(it.message.toString()) }
            .doOnCompleted { }
            .subscribe({ result -> print(result) },
                { error -> print(error) })
    }
}
