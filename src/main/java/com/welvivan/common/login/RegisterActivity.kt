/*
 * Drives phone-number registration. The verify button requests an SMS code and locks itself behind
 * a 60-second countdown. The next button is enabled only while the agreement checkbox is checked,
 * and it starts a chain of server calls: phoneIsExist, then userNameIsExist, then
 * createPhoneNumber, then createPhoneUser. Each step is started from the previous step's response
 * only when no conflict was found, so the calls always run in that order. Every request subscribes
 * on the IO scheduler and is observed on the main thread, so its callbacks can update views. The
 * shared hud is shown as each step starts and dismissed on the dialog and error paths.
 */
package com.welvivan.common.login

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Spannable
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import com.welvivan.R
import com.welvivan.common.BaseActivity
import com.welvivan.common.Global
import com.welvivan.common.Requests
import com.welvivan.common.agreement.AgreementActivity
import com.welvivan.net.ApiClientManager
import com.umeng.analytics.MobclickAgent

import org.json.JSONObject

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class RegisterActivity : BaseActivity() {
    /**
     * Holds the countdown started by the verify button so that onDestroy can stop it. It stays
     * null until the first valid code request.
     */
    private var verifyTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        this.initAgreementTextView()
        this.initViews()

        // The button starts disabled. Only the checkbox listener set up in initViews enables it,
        // so registration cannot begin until the agreement box is checked.
        val nextButton = this.findViewById<Button>(R.id.register_next_button)
        nextButton.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        // Reports this screen to the Umeng analytics session. It is paired with the onPause call
        // below.
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onDestroy() {
        // The timer is cancelled before teardown so that no later onTick or onFinish writes to the
        // verify button after the activity is destroyed.
        verifyTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Sends the typed phone number to the verify-code endpoint. The caller has already checked the
     * number with checkPhoneNum. On success the doOnNext toast fires first, and the subscribe
     * handler then only prints the response. On failure the hud is dismissed and an error dialog
     * is shown.
     */
    fun getVerifyCode() {
        val verify = Requests.VerifyCodeRequest()
        verify.mobilePhoneNumber = this.findViewById<EditText>(R.id.register_phone_number_edittext).text.toString()

        ApiClientManager.apiClient.sentVerifyCode(verify)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { verifyResponse ->
                Toast.makeText(this@RegisterActivity, "验证码已发送", Toast.LENGTH_LONG).show()
            }.doOnError {}
            .doOnCompleted {}
            .subscribe(
                {verifyResponse -> print(verifyResponse)},
                {
                    throwable ->
                    this@RegisterActivity.hud.dismiss()
                    this@RegisterActivity.showDialog("验证码发送失败。")
                }
            )
    }

    /**
     * Creates the account from the phone number, SMS code and password. A response with an empty
     * username is treated as a wrong code. Otherwise the returned objectId and the phone number go
     * to createPhoneUser. There the number is stored as openId, the same field that phoneIsExist
     * queries.
     */
    private fun createPhoneNumber() {
        val registerPhoneUserRequest = Requests.RegisterPhoneUserRequest()
        registerPhoneUserRequest.mobilePhoneNumber = this.findViewById<EditText>(R.id.register_phone_number_edittext).text.toString()
        registerPhoneUserRequest.smsCode = this.findViewById<EditText>(R.id.register_verify_edittext).text.toString()
        registerPhoneUserRequest.password = this.findViewById<EditText>(R.id.register_password_edittext).text.toString()

        ApiClientManager.apiClient.createPhoneUser(registerPhoneUserRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                registerPhoneUserResponse -> print(registerPhoneUserResponse)
            }.doOnError {
                throwable -> print("")
            }.doOnCompleted {
                print("")
            }.subscribe(
                { registerPhoneUserResponse ->
                    if (registerPhoneUserResponse.username == "") {
                        this.showDialog("验证码输入错误，请重试。")
                    } else {
                        this.createPhoneUser(registerPhoneUserResponse.objectId, this.findViewById<EditText>(R.id.register_phone_number_edittext).text.toString())
                    }
                    // The hud is dismissed after either branch. The createPhoneUser call started
                    // above is asynchronous, so this does not wait for it.
                    this@RegisterActivity.hud.dismiss()
                },
                { throwable ->
                    this@RegisterActivity.hud.dismiss()
                    this@RegisterActivity.showDialog("网络出现问题请重试。")
                }
            )
    }

    /**
     * Creates the profile record that links the chosen name to the new user objectId. When the
     * response arrives, its objectId is persisted under Global.userInfoKey and the screen is
     * closed. A broadcast with extra data "finish" is then sent on BROAD_CAST_WECHAT_LOGIN_FINISH
     * so that registered receivers can react.
     */
    private fun createPhoneUser(userObjectId: String, openid: String) {
        val userInfo = Requests.UserInfoRequest()
        userInfo.name = this.findViewById<EditText>(R.id.register_name_edittext).text.toString()
        userInfo.user_icon = ""
        userInfo.userObjectId = userObjectId
        userInfo.openId = openid

        ApiClientManager.apiClient.createUserInfo(userInfo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                createUserInfoResponse ->
                Global.saveData(this@RegisterActivity, Global.userInfoKey, createUserInfoResponse.objectId)
                super.onBackPressed()
                val intent = Intent(Global.BROAD_CAST_WECHAT_LOGIN_FINISH)
                intent.putExtra("data", "finish")
                sendBroadcast(intent)
            }.doOnError {
                throwable ->
            }.doOnCompleted {
            }.subscribe(
                { createUserInfoResponse -> print(createUserInfoResponse) },
                {
                    throwable ->
                    this@RegisterActivity.hud.dismiss()
                    this@RegisterActivity.showDialog("网络出现问题请重试。")
                }
            )
    }

    /**
     * Queries profiles by name, using a condition string built as JSON. Any result means the name
     * is taken, so a dialog is shown and the chain stops. Zero results continue the chain with
     * createPhoneNumber. Network errors dismiss the hud and show a dialog.
     */
    private fun userNameIsExist(name: String) {
        // Built with JSONObject so that quotes in the name are escaped
        val condition = JSONObject().put("name", name).toString()

        ApiClientManager.apiClient.getInfoUserUserNameExist(condition)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                userInfoResponse ->
                if (userInfoResponse.results.count() > 0) {
                    this.showDialog("这个昵称已经被使用啦。")
                    this.hud.dismiss()
                } else {
                    this.createPhoneNumber()
                    this.hud.show()
                }
            }.doOnError {
                throwable ->
            }.doOnCompleted {
        }.subscribe(
            { userInfoResponse -> print(userInfoResponse) },
            {
                throwable ->
                this@RegisterActivity.hud.dismiss()
                this@RegisterActivity.showDialog("网络出现问题请重试。")
            }
        )
    }

    /**
     * This is the first server step after local validation. Profile records whose openId equals
     * the phone number mean the user already exists. When there is no match, the name currently in
     * the name field is checked next.
     */
    private fun phoneIsExist(phoneNumber: String) {
        // Built with JSONObject so that quotes in the number are escaped
        val condition = JSONObject().put("openId", phoneNumber).toString()

        ApiClientManager.apiClient.getInfoUserPhoneExist(condition)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                userInfoResponse ->
                if (userInfoResponse.results.count() > 0) {
                    this.showDialog("用户已存在。")
                    this.hud.dismiss()
                } else {
                    // The name field is read at this moment, so edits made while the phone lookup
                    // is in flight are included.
                    this.userNameIsExist(this.findViewById<EditText>(R.id.register_name_edittext).text.toString())
                    this.hud.show()
                }
            }.doOnError {
                throwable ->
            }.doOnCompleted {
        }.subscribe(
            { userInfoResponse -> print(userInfoResponse) },
            {
                throwable ->
                this@RegisterActivity.hud.dismiss()
                this@RegisterActivity.showDialog("网络出现问题请重试。")
            }
        )
    }

    /**
     * Turns characters 8 up to 14 (end exclusive) of the fixed 14-character sentence into a link.
     * Those are its last six characters. Tapping the link opens AgreementActivity with a slide-in
     * transition.
     */
    private fun initAgreementTextView() {
        val str = "登录即代表您同意用户服务协议"
        // 设置哪些文字有点击事件
        val spannableStr = Spannable.Factory.getInstance().newSpannable(str)
        spannableStr.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@RegisterActivity, AgreementActivity::class.java)
                this@RegisterActivity.startActivity(intent)
                this@RegisterActivity.overridePendingTransition(R.anim.slide_right_in_enter, R.anim.slide_right_in_exit)
            }
        }, 8, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        findViewById<TextView>(R.id.register_agreement_textView).text = spannableStr
        // LinkMovementMethod is what routes taps to the ClickableSpan. Without it the span would
        // never receive the click.
        findViewById<TextView>(R.id.register_agreement_textView).movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Wires each text field to a matching clear button, and sets up the verify countdown button.
     * It also sets up the next button that validates input and starts the server chain, the
     * checkbox that gates the next button, and the back button.
     */
    private fun initViews() {
        this.findViewById<EditText>(R.id.register_phone_number_edittext).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Shows the clear button only while the field has text. INVISIBLE keeps the button's
            // layout space, so the field does not shift when it appears.
            override fun afterTextChanged(editable: Editable?) {
                if (this@RegisterActivity.findViewById<EditText>(R.id.register_phone_number_edittext).text.toString().length > 0) {
                    this@RegisterActivity.findViewById<ImageButton>(R.id.register_phone_number_edittext_clear_button).visibility = View.VISIBLE
                } else {
                    this@RegisterActivity.findViewById<ImageButton>(R.id.register_phone_number_edittext_clear_button).visibility = View.INVISIBLE
                }
            }
        })

        this.findViewById<ImageButton>(R.id.register_phone_number_edittext_clear_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Clearing the text fires afterTextChanged, which then hides this button again.
                this@RegisterActivity.findViewById<EditText>(R.id.register_phone_number_edittext).setText("")
            }
        })

        this.findViewById<EditText>(R.id.register_name_edittext).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                if (this@RegisterActivity.findViewById<EditText>(R.id.register_name_edittext).text.toString().length > 0) {
                    this@RegisterActivity.findViewById<ImageButton>(R.id.register_name_edittext_clear_button).visibility = View.VISIBLE
                } else {
                    this@RegisterActivity.findViewById<ImageButton>(R.id.register_name_edittext_clear_button).visibility = View.INVISIBLE
                }
            }
        })

        this.findViewById<ImageButton>(R.id.register_name_edittext_clear_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                this@RegisterActivity.findViewById<EditText>(R.id.register_name_edittext).setText("")
            }
        })

        this.findViewById<EditText>(R.id.register_password_edittext).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                if (this@RegisterActivity.findViewById<EditText>(R.id.register_password_edittext).text.toString().length > 0) {
                    this@RegisterActivity.findViewById<ImageButton>(R.id.register_password_edittext_clear_button).visibility = View.VISIBLE
                } else {
                    this@RegisterActivity.findViewById<ImageButton>(R.id.register_password_edittext_clear_button).visibility = View.INVISIBLE
                }
            }
        })

        this.findViewById<ImageButton>(R.id.register_password_edittext_clear_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                this@RegisterActivity.findViewById<EditText>(R.id.register_password_edittext).setText("")
            }
        })

        this.findViewById<Button>(R.id.register_get_verify_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The number is validated locally before any request, so an invalid entry neither
                // sends a request nor starts the countdown.
                val valid = this@RegisterActivity.checkPhoneNum(this@RegisterActivity.findViewById<EditText>(R.id.register_phone_number_edittext).text.toString())
                if (valid) {
                    this@RegisterActivity.getVerifyCode()

                    // Runs for 60 * 1000 ms with 1000 ms ticks. Each tick shows the whole seconds
                    // left, for example 45000 ms becomes "45s", and keeps the button unclickable.
                    // onFinish makes it clickable again and restores its label.
                    verifyTimer = object : CountDownTimer(60 * 1000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            this@RegisterActivity.findViewById<Button>(R.id.register_get_verify_button).text = (millisUntilFinished / 1000).toString() + "s"
                            this@RegisterActivity.findViewById<Button>(R.id.register_get_verify_button).isClickable = false
                        }

                        override fun onFinish() {
                            this@RegisterActivity.findViewById<Button>(R.id.register_get_verify_button).isClickable = true
                            this@RegisterActivity.findViewById<Button>(R.id.register_get_verify_button).text = "点击获取验证码"
                        }
                    }.start()
                } else {
                    this@RegisterActivity.showDialog("请输入正确手机号")
                }
            }
        })

        this.findViewById<Button>(R.id.register_next_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The password length is checked first. A 7-character password is rejected and an
                // 8-character one passes. The phone number is then checked, and only then does the
                // server chain start.
                if (this@RegisterActivity.findViewById<EditText>(R.id.register_password_edittext).text.toString().length < 8) {
                    this@RegisterActivity.showDialog("为了您的账号安全，密码必须大于8位，请重新输入。")
                } else if (!this@RegisterActivity.checkPhoneNum(this@RegisterActivity.findViewById<EditText>(R.id.register_phone_number_edittext).text.toString())) {
                    this@RegisterActivity.showDialog("请输入正确手机号")
                } else {
                    this@RegisterActivity.phoneIsExist(this@RegisterActivity.findViewById<EditText>(R.id.register_phone_number_edittext).text.toString())
                    // The hud is shown here and stays up through the chained steps until a dialog
                    // or error path dismisses it.
                    this@RegisterActivity.hud.show()
                }
            }
        })

        this.findViewById<CheckBox>(R.id.register_check_box).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
                // Ties the next button's enabled state directly to the agreement checkbox, so
                // unchecking it disables registration again.
                this@RegisterActivity.findViewById<Button>(R.id.register_next_button).isEnabled = checked
            }
        })

        this.findViewById<ImageButton>(R.id.register_back_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Closes the screen using the parent class back handling.
                super@RegisterActivity.onBackPressed()
            }
        })
    }
}
