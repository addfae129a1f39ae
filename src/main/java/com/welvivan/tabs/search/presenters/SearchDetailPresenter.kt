/*
 * Presenter that asks SearchDetailInteractor for a keyword's results with itself as the listener,
 * keeps the latest successful response in welvivanResultList and forwards results and errors to
 * the view while one is attached.
 */
package com.welvivan.tabs.search.presenters

import com.welvivan.common.SearchResultResponse
import com.welvivan.tabs.search.interactors.SearchDetailInteractor
import com.welvivan.tabs.search.views.SearchDetailPresenterView

class SearchDetailPresenter(private var searchDetailView: SearchDetailPresenterView?, private val searchDetailInteractor: SearchDetailInteractor) :
        SearchDetailInteractor.OnFinishedListener {

    /**
     * Holds a default-constructed response until the first success replaces it.
     */
    var welvivanResultList: SearchResultResponse = SearchResultResponse()
    var keyWord: String = ""

    fun getSearchDetail(keyWord: String) {
        searchDetailInteractor.getSearchDetail(this,keyWord)
    }

    override fun onSearchDetail(welvivanResultList: SearchResultResponse) {
        this.welvivanResultList = welvivanResultList
        searchDetailView?.onSearchDetail(welvivanResultList)
    }

    override fun onResultFail(strError: String) {
        // A failure leaves welvivanResultList as it was.
        searchDetailView?.setDataError(strError)
    }

    /**
     * Only drops the view. A pending request still completes and updates welvivanResultList.
     */
    fun onDestroy() {
        searchDetailView = null
    }
}
