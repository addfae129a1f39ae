/*
 * Shows the last onboarding page and lets the user into the app only after they accept the user
 * agreement. The Next button checks agreementFlag: if it is not set, it shows the agreement panel.
 * The panel's agree and cancel buttons set or clear the flag and hide the panel again. Once the
 * flag is set, Next starts the analytics SDK, saves the first-open marker, opens MainActivity and
 * finishes the host activity. The agreement text holds two clickable ranges that open the
 * agreement and privacy screens.
 */
package com.welvivan.ui.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.Spanned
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
import com.kaopiz.kprogresshud.KProgressHUD
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

class OnBoardingFragment4 : Fragment() {
    /**
     * Starts false on each new instance, so the first Next press always shows the agreement panel.
     */
    var agreementFlag: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_on_boarding4, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Agreeing only hides the panel; the user must press Next again to continue.
        this.view?.findViewById<Button>(R.id.agree_button)!!.setOnClickListener {
            agreementFlag = true
            this.view?.findViewById<LinearLayout>(R.id.privacy_agreement_layout)!!.visibility =
                View.GONE
        }

        // Cancelling hides the panel without agreeing, so the next Next press shows it again.
        this.view?.findViewById<Button>(R.id.cancel_button)!!.setOnClickListener {
            agreementFlag = false
            this.view?.findViewById<LinearLayout>(R.id.privacy_agreement_layout)!!.visibility =
                View.GONE
        }

        this.view?.findViewById<ImageButton>(R.id.on_boarding_text4_next_button)!!.setOnClickListener {
            if (!agreementFlag) {
                this.view?.findViewById<LinearLayout>(R.id.privacy_agreement_layout)!!.visibility =
                    View.VISIBLE
            } else {
                this.view?.findViewById<LinearLayout>(R.id.privacy_agreement_layout)!!.visibility =
                    View.GONE
                // The analytics SDK is set up only in this branch, so nothing is configured or
                // collected before the user agrees.
                UMConfigure.setLogEnabled(false)
                UMConfigure.init(
                    context,
                    "YOUR_UMENG_APP_KEY",
                    "huawei",
                    UMConfigure.DEVICE_TYPE_PHONE,
                    null
                )
                // 选用AUTO页面采集模式，无需手动添加页面埋点
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
                // Not cancellable, so the spinner stays until it is dismissed before this activity
                // finishes.
                val hud = KProgressHUD.create(context).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(false).setAnimationSpeed(10).show()
                // Saved before leaving because the host activity is finished a few lines later.
                Global.saveData(context, Global.IS_FIRST_OPEN_APP_KEY, "1")
                this.startActivity(Intent(context, MainActivity::class.java))
                // startActivity returns without waiting for MainActivity to appear, so the spinner
                // is shown only briefly.
                hud.dismiss()
                (context as Activity).finish()
            }
        }

        // Called after the listeners are set; the view already exists in onViewCreated, so the
        // lookups inside find the title.
        initAgreementTextView()
    }

    /**
     * Span ranges are start-inclusive and end-exclusive character indices into the fixed text.
     */
    private fun initAgreementTextView() {
        //实例化一个Spannable对象
        val spanStr = Spannable.Factory.getInstance().newSpannable("《用户协议》和《隐私条款》")
        //选择要设置点击事件的字符串下标
        spanStr.setSpan(object : ClickableSpan() {
            // Opens the privacy screen with the same slide-in animation the agreement link uses.
            override fun onClick(widget: View) {
                val intent = Intent(context, PrivacyActivity::class.java)
                context?.startActivity(intent)
                (context as Activity).overridePendingTransition(
                    R.anim.slide_right_in_enter,
                    R.anim.slide_right_in_exit
                )
            }
        }, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Range 0 to 6 covers the first bracketed title, which opens the agreement screen; index 6
        // is the joining character and is not clickable.
        spanStr.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(context, AgreementActivity::class.java)
                context?.startActivity(intent)
                (context as Activity).overridePendingTransition(
                    R.anim.slide_right_in_enter,
                    R.anim.slide_right_in_exit
                )
            }
        }, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        //设置内容
        view?.findViewById<TextView>(R.id.on_boarding_agreement_title)!!.setText(spanStr)
        //设置TextView本身的点击事件
        view?.findViewById<TextView>(R.id.on_boarding_agreement_title)!!.movementMethod =
            LinkMovementMethod.getInstance()
    }
}
