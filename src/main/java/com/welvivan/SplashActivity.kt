/*
 * Launch screen that sends a first-time user to onboarding and otherwise shows a Baidu splash ad
 * before opening `MainActivity`. The ad SDK's callbacks drive the exit through `jump` and
 * `jumpWhenCanClick`. Both check `canJumpImmediately`, which `onPause` clears and `onResume` sets.
 * An exit that arrives while the screen is in the background is therefore put off until the user
 * returns. `splashAd` is shared by the loader, both exit paths and `onDestroy`, which releases it
 * and sets it to null.
 */
package com.welvivan

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import com.welvivan.common.BaseActivity
import com.welvivan.common.Global
import com.baidu.mobads.sdk.api.AdSettings
import com.baidu.mobads.sdk.api.RequestParameters
import com.baidu.mobads.sdk.api.SplashAd
import com.baidu.mobads.sdk.api.SplashInteractionListener
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity() {

    private var splashAd: SplashAd? = null

    // 是否允许点击跳过
    private var canJumpImmediately: Boolean = false

    private var mSplashHolder: TextView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // The window feature and system bar flags are set before `super.onCreate` and
        // `setContentView`, since a window feature must be requested before content is added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            requestWindowFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT //状态栏颜色
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        supportActionBar?.hide()
        // The first-run check decides the route: a stored value of "1" under the first-open key
        // loads the ad, anything else opens onboarding and finishes this screen with no transition
        // animation.
        CoroutineScope(Dispatchers.Main).launch{
            if (isNotFirst()){
                Log.e(TAG, "广告SDK的版本号为：" + AdSettings.getSDKVersion())
                // `mSplashHolder` is assigned here, before the ad is requested, so the listener's
                // `onAdPresent` can dereference it.
                mSplashHolder = findViewById(R.id.splash_holder) as TextView
                fetchSplashAD()
            }else{
                val intent = Intent(this@SplashActivity,OnBoardingActivity::class.java)
                startActivity(intent)
                overridePendingTransition(0,0)
                finish()
            }
        }
    }
    /**
     * 拉取开屏广告
     */
    private  fun fetchSplashAD() {
        val adsRl = findViewById<View>(R.id.adsRl) as RelativeLayout

        // Failure, cache failure and closing the landing page call `jump`, which leaves only when
        // the screen is in the foreground; dismissal calls `jumpWhenCanClick`, which otherwise
        // arms the flag for the next resume.
        val listener: SplashInteractionListener = object : SplashInteractionListener {
            override fun onLpClosed() {
                // 用户点击开屏后，打开的落地页关闭后执行的回调
                Log.i(TAG, "lp页面关闭")
                jump()
            }

            override fun onAdDismissed() {
                Log.i(TAG, "onAdDismissed")
                jumpWhenCanClick()

            }

            override fun onAdPresent() {
                Log.i(TAG, "onAdPresent")
                // 广告展示后隐藏占位视图
                mSplashHolder!!.visibility = View.GONE
            }

            override fun onAdClick() {
                Log.i(TAG, "onAdClick")
            }

            override fun onAdFailed(arg0: String) {
                Log.i(TAG, "" + arg0)
                jump()
            }

            override fun onADLoaded() {
                Log.i(TAG, "onADLoaded")
            }

            override fun onAdCacheSuccess() {
                Log.i(TAG, "onAdCacheSuccess")
            }

            override fun onAdCacheFailed() {
                Log.i(TAG, "onAdCacheFailed")
                jump()
            }
        }
        /**
         * 设置开关属性
         */
        val splashParameters = RequestParameters.Builder()
            .addExtra("timeout", "4200") // 拉取广告图片超时timeout 单位ms
            .addExtra("displayDownloadInfo", "true") // 显示"下载信息浮层"
            .addExtra("region_click", "false") // 不开启拉屏、区域点击
            .addExtra("display_region", "true") // 显示"点击此处"浮层
            .addExtra("use_dialog_frame", "true") // 打开应用商店二次弹窗
            .build()
        this.splashAd = SplashAd(this, "YOUR_SPLASH_AD_ID", splashParameters, listener)
        // 开始加载开屏广告
        splashAd!!.loadAndShow(adsRl)
    }

    /**
     * Clearing the flag here means that callbacks arriving while a landing page covers this screen
     * do not navigate at once.
     */
    override fun onPause() {
        super.onPause()
        canJumpImmediately = false
        MobclickAgent.onPause(this)
    }

    /**
     * Leaves only when `canJumpImmediately` is true and an ad exists; in every other case the call
     * does nothing.
     */
    private fun jump() {
        if (canJumpImmediately) {
            if (splashAd != null) {
                val it = Intent(this, MainActivity::class.java)
                // The target intent goes to `finishAndJump`, and its `OnFinishListener` callback
                // finishes this activity; the ad is then destroyed.
                splashAd!!.finishAndJump(it, object : SplashAd.OnFinishListener {
                    override fun onFinishActivity() {
                        Log.i(TAG, "onFinishActivity")
                        finish()
                    }
                })
                splashAd!!.destroy()
            }
        }
    }
    /**
     * Example: the user taps the ad, `onPause` sets the flag to false, and the ad is dismissed in
     * the background, so this call only sets the flag to true; the next `onResume` sees true and
     * calls back here to leave.
     */
    private fun jumpWhenCanClick() {
        if (canJumpImmediately) {
            if (splashAd != null) {
                val it = Intent(this, MainActivity::class.java)
                splashAd!!.finishAndJump(it, object : SplashAd.OnFinishListener {
                    override fun onFinishActivity() {
                        Log.i(TAG, "onFinishActivity")
                        finish()
                    }
                })
                splashAd!!.destroy()
            }
        } else {
            canJumpImmediately = true
        }
    }
    /**
     * On the first resume the flag is still false, so nothing happens except arming it; a later
     * resume completes a pending exit before the flag is set again.
     */
    override fun onResume() {
        super.onResume()
        if (canJumpImmediately) {
            jumpWhenCanClick()
        }
        canJumpImmediately = true
        MobclickAgent.onResume(this)
    }
    override fun onDestroy() {
        super.onDestroy()
        // Setting `splashAd` to null after destroying it makes any later exit call skip the ad
        // branch.
        if (splashAd != null) {
            splashAd!!.destroy()
            splashAd = null
        }
        finish()
    }
    private fun isNotFirst(): Boolean {
        return Global.getData(Global.IS_FIRST_OPEN_APP_KEY)=="1"
    }
    companion object {
        private const val TAG = "RSplashActivity"
    }
}
