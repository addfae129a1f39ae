/*
 * Runs a forgot-password screen: the user enters a phone number, asks for a verification code,
 * types a new password and submits both to the server. Views are looked up through getter
 * properties, so they only resolve after onCreate has called setContentView. The send-code button
 * checks the number, calls getVerifyCode and starts a 60-second countdown kept in verifyTimer,
 * which onDestroy cancels. The next button checks the password length and the number before
 * findPassword sends the request, and a successful reply closes the screen.
 */
package com.welvivan.common.login

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import com.welvivan.R
import com.welvivan.common.BaseActivity
import com.welvivan.common.Requests
import com.welvivan.common.VerifyResponse
import com.welvivan.common.agreement.AgreementActivity
import com.welvivan.net.ApiClientManager
import com.umeng.analytics.MobclickAgent

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ForgetPasswordActivity : BaseActivity() {
    /**
     * Holds the most recent countdown only, so that onDestroy can cancel it; it stays null until
     * the first valid send-code tap.
     */
    private var verifyTimer: CountDownTimer? = null
    /**
     * Each access calls findViewById again, so these getters return null-backed views if used
     * before setContentView.
     */
    private val forget_password_phone_number_edittext get() = findViewById<EditText>(R.id.forget_password_phoneNumber_edittext)
    private val forget_password_verify_edittext get() = findViewById<EditText>(R.id.forget_password_verify_edittext)
    private val forget_password_new_password_edittext get() = findViewById<EditText>(R.id.forget_password_newPassword_edittext)
    private val forget_password_agreement_textView get() = findViewById<TextView>(R.id.forget_password_agreementTextView)
    private val forget_password_phone_number_clear_button get() = findViewById<ImageButton>(R.id.forget_password_phoneNumber_clearButton)
    private val forget_password_new_password_clear_button get() = findViewById<ImageButton>(R.id.forget_password_newPassword_clearButton)
    private val forget_password_sent_verify_button get() = findViewById<Button>(R.id.forget_password_sentVerify_Button)
    private val forget_password_next_button get() = findViewById<Button>(R.id.forget_password_next_Button)
    private val forget_password_back_button get() = findViewById<ImageButton>(R.id.forget_password_backButton)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the two init calls, because they reach the views through the getters
        // above.
        setContentView(R.layout.activity_forget_password)
        initAgreementTextView()
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Umeng analytics session tracking, paired with the onPause call below.
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onDestroy() {
        // Cancelled before super so that no tick or finish callback rewrites the button after the
        // activity is gone.
        verifyTimer?.cancel()
        super.onDestroy()
    }

    private fun getVerifyCode() {
        val request = Requests.VerifyCodeRequest()
        request.mobilePhoneNumber = forget_password_phone_number_edittext.text.toString()
        // The request runs on the io scheduler and its callbacks run on the main thread, which the
        // Toast calls need.
        ApiClientManager.apiClient.sentVerifyCode(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { t: VerifyResponse? ->
                    Toast.makeText(this, "验证码已发送", Toast.LENGTH_LONG).show()
                }
                .doOnError { t: Throwable? ->

                }
                .doOnCompleted {

                }
                .subscribe({ response ->
                    print(response)
                }, {
                    // Any error from the request, including network failure, ends here with a
                    // short failure toast; the countdown has already started regardless.
                    Toast.makeText(this, "验证码发送失败", Toast.LENGTH_SHORT).show()
                })
    }

    private fun findPassword() {
        val code = forget_password_verify_edittext.text.toString()
        val request = Requests.FindPasswordRequest()
        request.password = forget_password_new_password_edittext.text.toString()
        // The verification code goes as its own argument, while the request body carries only the
        // new password.
        ApiClientManager.apiClient.changePassword(code, request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { t: VerifyResponse? ->
                    Toast.makeText(this, "修改成功,请重新登录", Toast.LENGTH_LONG).show()
                    // On a successful reply, this leaves the screen as if back were pressed, after
                    // the success toast.
                    super.onBackPressed()
                }
                .doOnError { t: Throwable? ->

                }
                .doOnCompleted {

                }
                .subscribe({ response ->
                    print(response)
                }, {
                    // Any error from the change-password call shows this single dialog, whatever
                    // its cause.
                    showDialog("账号不存在，或者验证码错误。")
                })
    }

    private fun initAgreementTextView() {
        val factory = Spannable.Factory.getInstance()
        val spannable = factory.newSpannable("登录即代表您同意用户服务协议")
        val clickSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@ForgetPasswordActivity, AgreementActivity::class.java)
                startActivity(intent)
                overridePendingTransition(R.anim.slide_right_in_enter, R.anim.slide_right_in_exit)
            }
        }
        // The end index is exclusive, so only indices 8 to 13 are clickable, which are the last
        // six characters of the 14-character text.
        spannable.setSpan(clickSpan, 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        forget_password_agreement_textView.text = spannable
        // Without LinkMovementMethod, the ClickableSpan would draw but never receive taps.
        forget_password_agreement_textView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun initViews() {
        forget_password_phone_number_edittext.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Shows the clear button only while the field has text, and uses INVISIBLE so the
                // layout keeps its space.
                if (forget_password_phone_number_edittext.text.toString().isNotEmpty()){
                    forget_password_phone_number_clear_button.visibility = View.VISIBLE
                } else {
                    forget_password_phone_number_clear_button.visibility = View.INVISIBLE
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        forget_password_phone_number_clear_button.setOnClickListener {
            // Setting empty text fires the watcher above, which then hides this button.
            forget_password_phone_number_edittext.setText("")
        }
        forget_password_new_password_edittext.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                if (forget_password_new_password_edittext.text.toString().isNotEmpty()){
                    forget_password_new_password_clear_button.visibility = View.VISIBLE
                } else {
                    forget_password_new_password_clear_button.visibility = View.INVISIBLE
                }
            }
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        forget_password_new_password_clear_button.setOnClickListener {
            forget_password_new_password_edittext.setText("")
        }

        forget_password_sent_verify_button.setOnClickListener {
            if (checkPhoneNum(forget_password_phone_number_edittext.text.toString())){
                getVerifyCode()
                // Counts 60 seconds in 1-second steps, and taps are ignored while it runs.
                verifyTimer = object : CountDownTimer(60000, 1000) {
                    override fun onFinish() {
                        forget_password_sent_verify_button.isClickable = true
                        forget_password_sent_verify_button.text = "点击获取验证码"
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        // Integer division floors the seconds, so 59,400 ms left shows as "59s".
                        forget_password_sent_verify_button.text = (millisUntilFinished / 1000).toString() + "s"
                        // This is set on every tick; onFinish is the only place that turns it back
                        // on.
                        forget_password_sent_verify_button.isClickable = false
                    }
                }.start()
            } else {
                showDialog("请输入正确的手机号")
            }
        }

        forget_password_next_button.setOnClickListener {
            val pass = forget_password_new_password_edittext.text
            // Length 7 shows the dialog, while length 8 or more goes on to the phone check.
            if (pass.length < 8) {
                showDialog("为了您的账号安全，密码必须大于8位，请重新输入。")
            } else {
                if (checkPhoneNum(forget_password_phone_number_edittext.text.toString())){
                    findPassword()
                } else {
                    showDialog("请输入正确的手机号")
                }
            }
        }

        forget_password_back_button.setOnClickListener {
            // Calls the base back behaviour directly, so any onBackPressed override in this class
            // is skipped.
            super.onBackPressed()
        }
    }
}
