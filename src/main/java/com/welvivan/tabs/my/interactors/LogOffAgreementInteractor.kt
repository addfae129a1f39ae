/*
 * Sends a log-off request, built from the user info string, through the shared API client and
 * reports the outcome to the caller's OnFinishedListener. The request runs on the IO scheduler and
 * results come back on the Android main thread, so listener callbacks can touch views.
 */
package com.welvivan.tabs.my.interactors

import com.welvivan.common.Requests
import com.welvivan.common.UpdateDataResponse
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import com.welvivan.net.ApiCloudClientManager

class LogOffAgreementInteractor {

    interface OnFinishedListener {
        fun onLogOffSuccess(updateDataResponse: UpdateDataResponse)
        fun onResultFail(strError: String)
    }

    fun logOff(onFinishedListener: OnFinishedListener, userInfo: String?) {
        val logOffBody = Requests.LogOffBody(userInfo)
        ApiCloudClientManager.apiClient.logOff(logOffBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { logOffResult: UpdateDataResponse ->
                onFinishedListener.onLogOffSuccess(logOffResult)
            }
            .doOnError{ error: Throwable ->
                onFinishedListener.onResultFail(error.message.toString())
            }
            .doOnCompleted {
                // 完成调用
            }
            .subscribe({ updateDataResponse: UpdateDataResponse ->
                // 成功回调调用
                System.out.print(updateDataResponse)
            }, { error: Throwable ->
                // 失败回调调用
                System.out.print(error)
            })
    }
}
