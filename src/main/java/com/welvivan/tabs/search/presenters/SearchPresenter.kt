/*
 * Loads the most searched words through SearchInteractor, caches them, and maps a list position
 * back to its word; results and errors reach the view until onDestroy clears it.
 */
package com.welvivan.tabs.search.presenters

import com.welvivan.common.MostSearchModelsResponse
import com.welvivan.tabs.search.interactors.SearchInteractor
import com.welvivan.tabs.search.views.SearchPresenterView

class SearchPresenter(var searchPresenterView: SearchPresenterView?, var searchInteractor: SearchInteractor) :
        SearchInteractor.OnFinishedListener {

    lateinit var mostSearches: MostSearchModelsResponse

    /**
     * Call only after onMostSearchesSuccess; before that the lateinit mostSearches throws on read,
     * and a position outside the list also throws.
     */
    fun getWordByPosition(position: Int): String = mostSearches.mostSearchs[position].word

    fun loadMostSearches() {
        searchInteractor.getMostSearch(this)
    }

    override fun onMostSearchesSuccess(mostSearches: MostSearchModelsResponse) {
        this.mostSearches = mostSearches
        searchPresenterView?.onMostSearch(mostSearches)
    }

    override fun onResultFail(strError: String) {
        searchPresenterView?.setDataError(strError)
    }

    fun onDestroy() {
        searchPresenterView = null
    }
}
