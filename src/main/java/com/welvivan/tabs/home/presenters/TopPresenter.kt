package com.welvivan.tabs.home.presenters

import android.content.pm.PackageManager
import com.welvivan.WelvivanApplication
import com.welvivan.common.Global
import com.welvivan.common.TopPageResponse
import com.welvivan.models.WelvivanModel
import com.welvivan.tabs.home.interactors.TopInteractor
import com.welvivan.tabs.home.views.TopPagePresenterView

class TopPresenter(
    var topPagePresenterView: TopPagePresenterView?,
    var topInteractor: TopInteractor
):TopInteractor.OnFinishedListener {

    var agopages = ArrayList<WelvivanModel>()

    // True from a request until its answer or failure, so the list's scroll listener sends no
    // second request meanwhile.
    var loading = false

    fun getTop() {
        try {
            // A null context, package info or version name gives the text "null", because toString
            // is called on the nullable result.
            val version = WelvivanApplication.context?.packageManager?.getPackageInfo(
                WelvivanApplication.context?.packageName,
                0
            )?.versionName.toString()
            loading = true
            topInteractor.getTop(this, version, Global.getData("topPageIndex").toString())
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun onTop(topPageResponse: TopPageResponse) {
        loading = false
        agopages.addAll(topPageResponse.agopages)

        // Each response moves the stored offset forward by 10, so "20" becomes "30". A page under
        // 10 items resets it to "0", so the feed starts again from the first page.
        if (topPageResponse.agopages.size < 10) {
            Global.saveData(WelvivanApplication.context, "topPageIndex", "0")
        } else {
            var index = Global.getData("topPageIndex")
            if (index == "") {
                index = "0"
            }
            if (index != null) {
                Global.saveData(WelvivanApplication.context, "topPageIndex", (index.toInt() + 10).toString())
            }
        }

        topPagePresenterView?.onTop(topPageResponse)
    }

    override fun onResultFail(strError: String) {
        loading = false
        topPagePresenterView?.setDataError(strError)
    }

    /**
     * Drops the view so later responses update nothing on screen.
     */
    fun onDestroy() {
        topPagePresenterView = null
    }
}
