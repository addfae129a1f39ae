/*
 * Callbacks the detail presenter uses to hand its screen results or an error.
 */
package com.welvivan.tabs.search.views

import com.welvivan.common.SearchResultResponse

interface SearchDetailPresenterView {
    fun setDataError(strError: String)
    fun onSearchDetail(welvivanResultList: SearchResultResponse)
}
