// Stand-in for Baidu's ad SDK (com.baidu.mobads.sdk.api), an ad service that is not rebuilt:
// only the members SplashActivity calls. It never has an ad to show, so loadAndShow reports
// onAdFailed, and finishAndJump goes on as the SDK would once the ad is done.
package com.baidu.mobads.sdk.api

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup

object AdSettings {
    @JvmStatic
    fun getSDKVersion(): String = "stand-in"
}

class RequestParameters private constructor(val extras: Map<String, String>) {
    class Builder {
        private val extras = HashMap<String, String>()

        fun addExtra(key: String, value: String): Builder {
            extras[key] = value
            return this
        }

        fun build() = RequestParameters(extras)
    }
}

interface SplashAdListener {
    fun onAdPresent()
    fun onAdDismissed()
    fun onAdFailed(arg0: String)
    fun onAdClick()
}

interface SplashInteractionListener : SplashAdListener {
    fun onLpClosed()
    fun onADLoaded()
    fun onAdCacheSuccess()
    fun onAdCacheFailed()
}

class SplashAd(
    private val context: Context,
    adPlaceId: String,
    parameters: RequestParameters,
    private var listener: SplashAdListener?
) {
    interface OnFinishListener {
        fun onFinishActivity()
    }

    private val handler = Handler(Looper.getMainLooper())

    fun loadAndShow(container: ViewGroup) {
        handler.post { listener?.onAdFailed("no ad: ad service stand-in") }
    }

    fun finishAndJump(intent: Intent, onFinishListener: OnFinishListener) {
        context.startActivity(intent)
        onFinishListener.onFinishActivity()
    }

    fun destroy() {
        listener = null
    }
}
