/*
 * Callbacks the search tab presenter uses to deliver most-searched words or an error.
 */
package com.welvivan.tabs.search.views

import com.welvivan.common.MostSearchModelsResponse

interface SearchPresenterView {
    fun setDataError(strError: String)
    fun onMostSearch( welvivanResultList: MostSearchModelsResponse)
}
