/*
 * Lets a view receive a loaded feed page or an error message.
 */
package com.welvivan.tabs.home.views

import com.welvivan.common.TopPageResponse

interface TopPagePresenterView {
    fun onTop(topPageResponse: TopPageResponse)

    fun setDataError(strError: String)
}
