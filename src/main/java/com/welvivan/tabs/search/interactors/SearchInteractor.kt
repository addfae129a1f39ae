/*
 * Requests the most searched words and reports the response or an error message to an
 * OnFinishedListener.
 */
package com.welvivan.tabs.search.interactors

import com.welvivan.common.MostSearchModelsResponse
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import com.welvivan.net.ApiCloudClientManager

class SearchInteractor {

    interface OnFinishedListener {
        fun onMostSearchesSuccess(mostSearches: MostSearchModelsResponse)
        fun onResultFail(strError: String)
    }

    fun getMostSearch(onFinishedListener: OnFinishedListener) {
        // Listener callbacks run in doOnNext and doOnError after observeOn, so they run on the
        // main thread; the error handler passed to subscribe keeps RxJava from raising an
        // unhandled-error exception.
        ApiCloudClientManager.apiClient.getMostSearch()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { onFinishedListener.onMostSearchesSuccess(it) }
                .doOnError { onFinishedListener.onResultFail(it.message.toString()) }
                .doOnCompleted { }
                .subscribe({
                    print(it)
                }, {
                    print(it)
                })
    }
}
