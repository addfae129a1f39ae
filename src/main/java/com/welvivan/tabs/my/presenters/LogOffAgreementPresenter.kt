/*
 * Links the log-off screen to the interactor: logOff passes this presenter as listener with
 * Global.userInfo, and each callback is forwarded to the view.
 */
package com.welvivan.tabs.my.presenters

import com.welvivan.common.Global
import com.welvivan.common.UpdateDataResponse
import com.welvivan.tabs.my.interactors.LogOffAgreementInteractor
import com.welvivan.tabs.my.safeCenter.LogOffAgreementPresenterView

class LogOffAgreementPresenter(
    private var logOffAgreementPresenterView: LogOffAgreementPresenterView?,
    private val logOffAgreementInteractor: LogOffAgreementInteractor
)
    : LogOffAgreementInteractor.OnFinishedListener {

    override fun onLogOffSuccess(updateDataResponse: UpdateDataResponse) {
        logOffAgreementPresenterView?.onSuccess(updateDataResponse)
    }

    override fun onResultFail(strError: String) {
        logOffAgreementPresenterView?.setDataError(strError)
    }

    fun logOff() {
        logOffAgreementInteractor.logOff(this, Global.userInfo)
    }

    /**
     * Callbacks arriving after this use safe calls on the now-null view, so they are dropped.
     */
    fun onDestroy() {
        logOffAgreementPresenterView = null
    }
}
