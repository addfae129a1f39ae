/*
 * A login screen where the user signs in with a phone number and password, shown only as long as
 * that takes. A login click runs two requests in turn: getUserID posts the phone number and
 * password, and its result feeds getUserInfoId. That second call stores the user-info object id
 * through Global, closes the screen and broadcasts a finish intent. Both requests share one
 * CompositeSubscription, which is cleared before each new request and in onDestroy. The login
 * button stays disabled until the agreement checkbox is checked, and text watchers show or hide
 * the clear buttons of the two fields.
 */
package com.welvivan.common.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import com.welvivan.R
import com.welvivan.common.BaseActivity
import com.welvivan.common.Global
import com.welvivan.common.agreement.AgreementActivity
import com.welvivan.net.ApiClientManager
import com.umeng.analytics.MobclickAgent
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class LoginByPhoneNumberActivity : BaseActivity() {


    /**
     * Holds the request in flight so it can be dropped when a new request starts or the activity
     * is destroyed.
     */
    private val compositeSubscription = CompositeSubscription()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_by_phone_number)
        this.initAgreementTextView()
        this.initForgetPasswordTextView()

        this.initViews()
        // Runs after initViews, so the button starts disabled whatever the checkbox holds; the
        // checkbox listener only reacts to later changes.
        val loginButton = this.findViewById(R.id.login_by_phone_login_button) as Button
        loginButton.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        // The Umeng onResume and onPause calls are paired so the analytics library can time how
        // long this screen is shown.
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    private fun getUserID(){
        // Clearing first unsubscribes any earlier login attempt, so repeated taps leave only one
        // request tracked.
        this.compositeSubscription.clear()
        val cellphone = (findViewById(R.id.login_by_phone_number_edittext) as EditText).text.toString()
        val password = (findViewById(R.id.login_by_phone_password_edittext) as EditText).text.toString()
        this.compositeSubscription.add(
                ApiClientManager
                        .apiClient
                        .getPhoneUserObjectId(cellphone, password)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { response ->
                            this.getUserInfoId(response.objectId)
                            // The hud is dismissed here only after the second request has been
                            // started, so it is hidden while the user info is still loading.
                            hud.dismiss()
                        }
                        .doOnError {  }
                        .doOnCompleted {  }
                        .subscribe(
                                { response -> print(response) },
                                { error ->
                                    this.showDialog("密码错误或者网络不佳，请重试。")
                                    // This path ends the chain, so it must dismiss the hud that
                                    // the login click showed.
                                    hud.dismiss()
                                }
                        )
        )
    }

    /**
     * Looks up the user-info record for the account id from getUserID and completes the login on
     * success.
     */
    private fun getUserInfoId(userObjectId: String) {
        // This runs inside the first request's callback, and clearing leaves only the user-info
        // request tracked for onDestroy.
        this.compositeSubscription.clear()
        // Builds a JSON filter by string concatenation, so an id of abc gives {"userObjectId":
        // "abc"}; the id is inserted without escaping.
        val searchString = "{\"userObjectId\": \"" + userObjectId + "\"}"
        this.compositeSubscription.add(
                ApiClientManager
                        .apiClient
                        .getUserInfo(searchString)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { response ->
                            Global.saveData(this,
                                    Global.userInfoKey,
                                    response.results[0].objectId
                            )

                            // Calls the base class directly, so the screen closes without the
                            // slide-bottom animation set in this class's onBackPressed.
                            super.onBackPressed()
                            // Other screens can listen for this action with the extra data=finish
                            // to learn that login has ended.
                            val finishLoginBroadCastIntent = Intent(Global.BROAD_CAST_WECHAT_LOGIN_FINISH)
                            finishLoginBroadCastIntent.putExtra("data", "finish")
                            this.sendBroadcast(finishLoginBroadCastIntent)
                        }
                        .doOnError {  }
                        .doOnCompleted {  }
                        .subscribe(
                                { response -> print(response) },
                                { error -> this.showDialog("登录失败，请检查网络后重试。") }
                        )
        )
    }

    private fun initAgreementTextView() {
        val spannableString = Spannable.Factory.getInstance().newSpannable("登录即代表您同意用户服务协议")
        // Offsets 8 to 14 cover the last six characters of the fourteen-character sentence, the
        // agreement title, so only that part opens AgreementActivity.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val agreementIntent = Intent(this@LoginByPhoneNumberActivity, AgreementActivity::class.java)
                startActivity(agreementIntent)
                overridePendingTransition(R.anim.slide_right_in_enter, R.anim.slide_right_in_exit)
            }
        }, 8, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val agreementTextView = findViewById(R.id.login_by_phone_agreement_TextView) as TextView
        agreementTextView.text = spannableString
        // Without LinkMovementMethod the TextView would not send touches to the ClickableSpan, so
        // the link would do nothing.
        agreementTextView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun initForgetPasswordTextView() {
        val spannableString = Spannable.Factory.getInstance().newSpannable("忘记密码？")
        // The span runs from 0 to 5 and covers the whole five-character label, so a tap anywhere
        // on it opens ForgetPasswordActivity.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val forgetPasswordIntent = Intent(this@LoginByPhoneNumberActivity, ForgetPasswordActivity::class.java)
                startActivity(forgetPasswordIntent)
                overridePendingTransition(R.anim.slide_right_in_enter, R.anim.slide_right_in_exit)
            }
        }, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val forgetPasswordTextView = findViewById(R.id.login_by_phone_forget_password_textview) as TextView
        forgetPasswordTextView.text = spannableString
        forgetPasswordTextView.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the activity finishes so that the slide-bottom exit animation replaces the
        // default transition.
        overridePendingTransition(R.anim.slide_bottom_out_enter, R.anim.slide_bottom_out_exit)
    }

    override fun onDestroy() {
        // Unsubscribes before teardown so that no callback touches the views or the hud after the
        // activity is gone.
        this.compositeSubscription.clear()
        super.onDestroy()
    }

    private fun initViews() {
        val loginByPhoneNumberEditText = findViewById(R.id.login_by_phone_number_edittext) as EditText
        loginByPhoneNumberEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Reads the field again, not the s argument, and shows the clear button only while the
            // field has text.
            override fun afterTextChanged(s: Editable?) {
                val loginByPhoneNumberEditText = findViewById(R.id.login_by_phone_number_edittext) as EditText
                if (loginByPhoneNumberEditText.text.toString().isNotEmpty()) {
                    val phoneNumberClearButton = findViewById(R.id.login_by_phone_number_clear_button) as ImageButton
                    phoneNumberClearButton.visibility = View.VISIBLE
                } else {
                    val phoneNumberClearButton = findViewById(R.id.login_by_phone_number_clear_button) as ImageButton
                    // INVISIBLE keeps the button's space in the layout, so the field does not
                    // shift when the button hides.
                    phoneNumberClearButton.visibility = View.INVISIBLE
                }
            }
        })

        val phoneNumberClearButton = findViewById(R.id.login_by_phone_number_clear_button) as ImageButton
        phoneNumberClearButton.setOnClickListener {
            run {
                val loginByPhoneNumberEditText = this.findViewById(R.id.login_by_phone_number_edittext) as EditText
                // Setting empty text fires the watcher above, which hides this clear button again.
                loginByPhoneNumberEditText.setText("")
            }
        }

        val loginByPhonePasswordEditText = findViewById(R.id.login_by_phone_password_edittext) as EditText
        loginByPhonePasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val loginByPhonePasswordEditText = findViewById(R.id.login_by_phone_password_edittext) as EditText

                if (loginByPhonePasswordEditText.text.toString().isNotEmpty()) {
                    val phonePasswordClearButton = findViewById(R.id.login_by_phone_password_clear_button) as ImageButton
                    phonePasswordClearButton.visibility = View.VISIBLE
                } else {
                    val phonePasswordClearButton = findViewById(R.id.login_by_phone_password_clear_button) as ImageButton
                    phonePasswordClearButton.visibility = View.INVISIBLE
                }
            }
        })

        val phonePasswordClearButton = findViewById(R.id.login_by_phone_password_clear_button) as ImageButton
        phonePasswordClearButton.setOnClickListener {
            run {
                val loginByPhonePasswordEditText = this.findViewById(R.id.login_by_phone_password_edittext) as EditText
                loginByPhonePasswordEditText.setText("")
            }
        }

        val checkBox = findViewById(R.id.login_by_phone_CheckBox) as CheckBox
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            run {
                // The checkbox alone controls whether the button is enabled; the field contents
                // play no part.
                val loginButton = this.findViewById(R.id.login_by_phone_login_button) as Button
                loginButton.isEnabled = isChecked
            }
        }

        val loginButton = findViewById(R.id.login_by_phone_login_button) as Button
        loginButton.setOnClickListener {
            run {
                val loginByPhonePasswordEditText = this.findViewById(R.id.login_by_phone_password_edittext) as EditText
                // The password is checked first, so with both fields wrong the user sees only the
                // empty-password message.
                if (loginByPhonePasswordEditText.text.toString().isEmpty()) {
                    this.showDialog("密码不能为空")
                    return@setOnClickListener
                }
                val loginByPhoneNumberEditText = this.findViewById(R.id.login_by_phone_number_edittext) as EditText
                // checkPhoneNum comes from the base class and decides what counts as a valid phone
                // number.
                if (!this.checkPhoneNum(loginByPhoneNumberEditText.text.toString())) {
                    this.showDialog("请输入正确的手机号")
                    return@setOnClickListener
                }
                // The request runs on the io scheduler and its results come back on the main
                // thread, so showing the hud after this call still happens before any dismiss.
                this.getUserID()
                hud.show()
            }
        }

        val backButton = findViewById(R.id.login_by_phone_back_button) as ImageButton
        backButton.setOnClickListener {
            // Uses the base class's back handling, skipping the slide-bottom animation that the
            // hardware back key gets through the override.
            super.onBackPressed()
        }
    }

}
