/*
 * Shows the last onboarding page, which lets the user into the main screen only after consent.
 * Tapping next checks agreementFlag: when it is set, the fragment sets up analytics, stores the
 * first-open marker, starts MainActivity and finishes the host activity; otherwise it reveals the
 * consent panel. The agree and cancel buttons on that panel set or clear the flag and hide it
 * again, so a second tap on next is needed to go on. The agreement title gets two clickable spans
 * that open the agreement and privacy screens.
 */
package com.welvivan.tabs.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.welvivan.MainActivity
import com.welvivan.R
import com.welvivan.common.Global
import com.welvivan.common.agreement.AgreementActivity
import com.welvivan.common.agreement.PrivacyActivity
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

class OnBoardingFragment4: Fragment() {

   /**
    * Starts false and is a plain field, so the first next tap on a new instance always shows the
    * consent panel; only the agree and cancel buttons change it.
    */
   var agreementFlag = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_on_boarding4, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Agreeing only records consent and hides the panel; it does not leave the page, because
        // that happens on the next tap of the next button.
        requireView().findViewById<Button>(R.id.agree_button).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                agreementFlag = true
                requireView().findViewById<LinearLayout>(R.id.privacy_agreement_layout).visibility = View.GONE
            }
        })

        // Clearing the flag means the next tap on next shows the consent panel again.
        requireView().findViewById<Button>(R.id.cancel_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                agreementFlag = false
                requireView().findViewById<LinearLayout>(R.id.privacy_agreement_layout).visibility = View.GONE
            }
        })

        requireView().findViewById<ImageButton>(R.id.on_boarding_text4_next_button).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                if (agreementFlag) {
                    requireView().findViewById<LinearLayout>(R.id.privacy_agreement_layout).visibility = View.GONE
                    //友盟分析初始化
                    UMConfigure.setLogEnabled(false)
                    UMConfigure.init(
                        context,
                        "YOUR_UMENG_APP_KEY",
                        "oppo",
                        UMConfigure.DEVICE_TYPE_PHONE,
                        null
                    )

                    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)

                    // Saves "1" under the first-open key before starting MainActivity.
                    Global.saveData(context, Global.IS_FIRST_OPEN_APP_KEY, "1")
                    val mainActivity = Intent(context, MainActivity::class.java)
                    // Starting MainActivity and then finishing the host activity removes
                    // onboarding from the back stack, so pressing back does not return here.
                    startActivity(mainActivity)
                    (context as Activity).finish()
                } else {
                    requireView().findViewById<LinearLayout>(R.id.privacy_agreement_layout).visibility = View.VISIBLE
                }

            }

        })

        // This runs in onViewCreated, after the view exists, because initAgreementTextView looks
        // up its TextView through requireView().
        initAgreementTextView()
    }

    private fun initAgreementTextView() {
        // The indices below depend on this exact text: 《 is at 0, the user agreement title ends
        // with 》 at 5, 和 is at 6, and the privacy title runs from 《 at 7 to 》 at 12, giving a
        // length of 13.
        val agreementText = "《用户协议》和《隐私条款》"
        val spannableString: Spannable = Spannable.Factory.getInstance().newSpannable(agreementText)
        val privacySpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(context, PrivacyActivity::class.java)
                if (context != null) {
                    context!!.startActivity(intent)
                }
                (context as Activity).overridePendingTransition(
                    R.anim.slide_right_in_enter,
                    R.anim.slide_right_in_exit
                )
            }
        }
        // With the range 7 to 13, the span covers 《隐私条款》 up to the end of the string.
        spannableString.setSpan(privacySpan, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        val agreementSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(context, AgreementActivity::class.java)
                if (context != null) {
                    context!!.startActivity(intent)
                }
                (context as Activity).overridePendingTransition(
                    R.anim.slide_right_in_enter,
                    R.anim.slide_right_in_exit
                )
            }
        }
        // With the range 0 to 6, the span covers 《用户协议》 and leaves 和 at index 6 as plain text.
        spannableString.setSpan(agreementSpan, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) //字符串的起始处为下标，终点的下一处为下标

        val agreementView = requireView().findViewById<TextView>(R.id.on_boarding_agreement_title)
        agreementView.text = spannableString
        // Without LinkMovementMethod the TextView does not pass touches to its ClickableSpans, so
        // neither link would react.
        agreementView.movementMethod = LinkMovementMethod.getInstance()
    }

}
