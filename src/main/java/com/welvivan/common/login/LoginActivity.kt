/*
 * Shows a login screen that offers WeChat sign-in, phone-number login, registration and the
 * service agreement, and closes itself with a slide-down animation when a login-finished broadcast
 * arrives. onCreate registers the app with the WeChat SDK, wires the buttons, builds the clickable
 * text links and registers the finish receiver. onDestroy unregisters both receivers. The WeChat
 * button starts disabled and half transparent, and only the agreement checkbox enables it, so an
 * auth request can go out only while the box is checked.
 */
package com.welvivan.common.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.TextView

import com.welvivan.R
import com.welvivan.common.BaseActivity
import com.welvivan.common.Global
import com.welvivan.common.agreement.AgreementActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent

class LoginActivity : BaseActivity() {

    /**
     * onCreate registers this on the application context for
     * Global.BROAD_CAST_WECHAT_LOGIN_FINISH, so any sender of that action closes this screen.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            finish()
            // Uses the same exit animation as onBackPressed, so closing after login looks like a
            // back press.
            overridePendingTransition(
                    R.anim.slide_bottom_out_enter,
                    R.anim.slide_bottom_out_exit
            )
        }
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onDestroy() {
        // Unregisters through applicationContext to match the context that onCreate used for
        // registering.
        applicationContext.unregisterReceiver(receiver)
        // wxRefreshReceiver stays null if regToWx never reached its registerReceiver call, and the
        // let then skips unregistering.
        wxRefreshReceiver?.let { unregisterReceiver(it) }
        super.onDestroy()
    }

    /**
     * regToWx assigns this during onCreate. The WeChat button handler reads it, and reading a
     * lateinit before assignment throws.
     */
    lateinit var api: IWXAPI
    /**
     * Keeps the receiver that regToWx registers on this activity, so onDestroy can unregister it.
     */
    private var wxRefreshReceiver: BroadcastReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        regToWx()

        initViews()

        initRegisterTextView()
        initAgreementTextView()

        applicationContext.registerReceiver(receiver,
                IntentFilter(Global.BROAD_CAST_WECHAT_LOGIN_FINISH)
        )
        supportActionBar?.hide()
    }

    private fun initRegisterTextView() {
        // The span from 8 to 10 covers only the last two characters of this ten-character text
        // (注册), so only that word is tappable. Editing the text means moving these indices.
        val builder = Spannable.Factory.getInstance().newSpannable("还没有账号？点击注册")
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@LoginActivity, RegisterActivity::class.java)
                startActivity(intent)
                overridePendingTransition(
                        R.anim.slide_right_in_enter,
                        R.anim.slide_right_in_exit
                )
            }

        }, 8, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        this.findViewById<TextView>(R.id.login_registerTextView).text = builder
        // Without LinkMovementMethod the ClickableSpan is drawn, but taps never reach its onClick.
        this.findViewById<TextView>(R.id.login_registerTextView).movementMethod =
                LinkMovementMethod.getInstance()
    }
    private  fun initAgreementTextView(){
        // The span from 9 to 15 covers the final six characters (用户服务协议), and only those open
        // AgreementActivity.
        val builder = Spannable.Factory.getInstance().newSpannable("创建账号代表您同意用户服务协议")
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@LoginActivity, AgreementActivity::class.java)
                startActivity(intent)
                overridePendingTransition(
                        R.anim.slide_right_in_enter,
                        R.anim.slide_right_in_exit
                )
            }

        }, 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        this.findViewById<TextView>(R.id.login_agreementTextView).text = builder
        this.findViewById<TextView>(R.id.login_agreementTextView).movementMethod =
                LinkMovementMethod.getInstance()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling finishes the activity. The close button reaches
        // this path too.
        overridePendingTransition(
                R.anim.slide_bottom_out_enter,
                R.anim.slide_bottom_out_exit
        )
    }

    private fun regToWx() {

        // The third argument, true, asks the SDK to check the app signature.
        api = WXAPIFactory.createWXAPI(this, Global.WECHAT_APP_ID, true)

        //将应用的appId注册到微信
        api.registerApp(Global.WECHAT_APP_ID)

        //动态监听微信启动广播进行注册到微信
        registerReceiver(object : BroadcastReceiver() {

            override fun onReceive(context: Context, intent: Intent) {
                // 将该app注册到微信
                api.registerApp(Global.WECHAT_APP_ID)
            }
        }.also { wxRefreshReceiver = it }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
    }

    private fun initViews() {
        // The button starts disabled at half alpha, the same state the checkbox's unchecked branch
        // sets.
        this.findViewById<ImageButton>(R.id.wechat_login_button).isEnabled = false
        this.findViewById<ImageButton>(R.id.wechat_login_button).alpha = 0.5f
        this.findViewById<ImageButton>(R.id.wechat_login_button)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // The request carries the snsapi_userinfo scope and a fixed state string.
                        // sendReq hands it to WeChat through the api created in regToWx.
                        val req = SendAuth.Req()
                        req.scope = "snsapi_userinfo"
                        req.state = "wechat_sdk_demo_test"
                        api.sendReq(req)
                    }

                })

        //phone login
        val loginButton = this.findViewById<ImageButton>(R.id.login_button)
        loginButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(this@LoginActivity, LoginByPhoneNumberActivity::class.java)
                startActivity(intent)
                overridePendingTransition(
                        R.anim.slide_right_in_enter,
                        R.anim.slide_right_in_exit
                )
            }

        })
        //close button
        val closeButton = this.findViewById<ImageButton>(R.id.login_closeButton)
        closeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Going through onBackPressed gives the close button the same slide-down exit as
                // the system back key.
                onBackPressed()
            }

        })
        //check box
        val checkBox = this.findViewById<CheckBox>(R.id.login_checkBox)
        checkBox.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
                // Checking enables the WeChat button at full alpha. Unchecking restores the
                // disabled, half-transparent state from initViews.
                if (checked) {
                    findViewById<ImageButton>(R.id.wechat_login_button).isEnabled = true
                    findViewById<ImageButton>(R.id.wechat_login_button).alpha = 1f
                } else {
                    findViewById<ImageButton>(R.id.wechat_login_button).isEnabled = false
                    findViewById<ImageButton>(R.id.wechat_login_button).alpha = 0.5f
                }
            }

        })
    }
}
