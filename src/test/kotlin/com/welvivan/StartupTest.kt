/*
 * Follows the app's first start from splash to onboarding, through the four onboarding pages and
 * the agreement panel, into MainActivity. It also follows a later start, which goes from splash
 * straight to MainActivity. The panel is driven by clicks and checked by its visibility. Agreeing
 * stores "1" under Global's first-open key, and the later start depends on that.
 */
package com.welvivan

import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.welvivan.common.Global
import com.welvivan.common.agreement.AgreementActivity
import com.welvivan.common.agreement.PrivacyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class StartupTest : AppTest() {
    /**
     * The pager has no id lookup here; it is taken as the first child of the content view's root.
     */
    private fun pager(activity: OnBoardingActivity): ViewPager2 {
        val root = activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.view.ViewGroup
        return root.getChildAt(0) as ViewPager2
    }

    @Test
    fun firstRunShowsOnboardingAndAgreeingOpensMain() {
        val splash = launch(SplashActivity::class.java)
        waitFor("splash") { splash.isFinishing }
        val onboarding = next(splash, OnBoardingActivity::class.java)
        val pager = pager(onboarding)
        val pages = listOf(R.id.on_boarding_text1, R.id.on_boarding_text2, R.id.on_boarding_text3, R.id.on_boarding_text4)
        for ((index, text) in pages.withIndex()) {
            // Each page's text must become shown after the pager moves to that page.
            pager.currentItem = index
            waitFor("page ${index + 1}") { onboarding.findViewById<View>(text)?.isShown == true }
        }
        val panel = onboarding.findViewById<View>(R.id.privacy_agreement_layout)
        val next = onboarding.findViewById<View>(R.id.on_boarding_text4_next_button)
        // On the last page the next button shows the agreement panel instead of leaving.
        next.performClick()
        assertEquals(View.VISIBLE, panel.visibility)

        // the two links of the agreement line
        val links = onboarding.findViewById<TextView>(R.id.on_boarding_agreement_title).text as Spannable
        // The spans are sorted by where they start in the text, so the first opens the agreement
        // and the second opens the privacy page.
        val spans = links.getSpans(0, links.length, ClickableSpan::class.java).sortedBy { links.getSpanStart(it) }
        spans[0].onClick(panel)
        assertEquals(AgreementActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component!!.className)
        spans[1].onClick(panel)
        assertEquals(PrivacyActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component!!.className)

        // cancel hides the panel and stays; the next tap asks again
        onboarding.findViewById<View>(R.id.cancel_button).performClick()
        assertEquals(View.GONE, panel.visibility)
        next.performClick()
        assertEquals(View.VISIBLE, panel.visibility)
        // Cancel starts nothing and keeps onboarding open.
        assertTrue(shadowOf(onboarding).nextStartedActivity == null && !onboarding.isFinishing)

        // Only after agree does the next tap save the flag, finish onboarding and open
        // MainActivity.
        onboarding.findViewById<View>(R.id.agree_button).performClick()
        next.performClick()
        assertEquals("1", Global.getData(Global.IS_FIRST_OPEN_APP_KEY))
        assertTrue(onboarding.isFinishing)
        next(onboarding, MainActivity::class.java)
    }

    @Test
    fun laterRunGoesFromSplashThroughTheAdStandInToMain() {
        // With the agreement already saved, splash skips onboarding and goes past the ad step,
        // which reports no ad, on to MainActivity.
        agreed()
        val splash = launch(SplashActivity::class.java)
        waitFor("splash to finish") { splash.isFinishing }
        next(splash, MainActivity::class.java)
    }
}
