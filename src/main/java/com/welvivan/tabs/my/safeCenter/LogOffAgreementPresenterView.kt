/*
 * Callbacks a presenter uses to report log-off success or failure.
 */
package com.welvivan.tabs.my.safeCenter

import com.welvivan.common.UpdateDataResponse

interface LogOffAgreementPresenterView {
    fun onSuccess(updateDataResponse: UpdateDataResponse)
    fun setDataError(strError: String)
}
