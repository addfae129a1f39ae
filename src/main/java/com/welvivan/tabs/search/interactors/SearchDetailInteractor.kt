/*
 * Fetches search results for a keyword and the current Global.userInfo on an IO thread, then
 * delivers them on the Android main thread to an OnFinishedListener as either the response or an
 * error message.
 */
package com.welvivan.tabs.search.interactors

import com.welvivan.common.Global
import com.welvivan.common.SearchResultResponse
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import com.welvivan.net.ApiCloudClientManager

class SearchDetailInteractor {

    interface OnFinishedListener {
        fun onSearchDetail(welvivanModelList: SearchResultResponse)
        fun onResultFail(strError: String)
    }

    fun getSearchDetail(onFinishedListener: OnFinishedListener, keyword: String) {
        ApiCloudClientManager.apiClient.getSearchResult(Global.userInfo, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { onFinishedListener.onSearchDetail(it) }
                .doOnError { onFinishedListener.onResultFail(it.message.toString()) }
                .doOnCompleted { }
                .subscribe({
                    print(it)
                }, {
                    print(it)
                })
    }
}
