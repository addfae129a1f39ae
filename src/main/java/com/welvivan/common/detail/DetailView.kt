/*
 * Contract that DetailActivity implements so DetailPresenter can hand it data, errors and
 * refreshes.
 */
package com.welvivan.common.detail

import com.welvivan.common.WelvivanCloudModel

interface DetailView{
    fun setData(welvivanCloudModel: WelvivanCloudModel)
    fun setDataError(strError:String)
    fun refreshPage()
    fun clearTextView()
}
