/*
 * Checks MainActivity's bottom navigation. Five tab fragments are tagged "1" to "5", and only the
 * selected one is visible. The tests check that a hidden tab keeps its state, that recreating the
 * activity doesn't duplicate any tab, and that server answers arriving after the activity is
 * destroyed crash nothing.
 */
package com.welvivan

import android.widget.EditText
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class MainNavigationTest : AppTest() {
    @Test
    fun bottomNavigationSwitchesTabsAndKeepsEachTabsState() {
        agreed()
        val main = launch(MainActivity::class.java)
        val nav = main.findViewById<BottomNavigationView>(R.id.nav_view)
        // Lists the tags of the visible fragments; exactly one should be visible at any time.
        fun shown(): List<String> = main.supportFragmentManager.fragments.filter { it.isVisible }.map(Fragment::getTag).map { it!! }
        assertEquals(listOf("1"), shown())
        // The loop ends on home, so every tab is visited once and the first tab is shown again at
        // the end.
        val tabs = listOf(R.id.navigation_special to "2", R.id.navigation_search to "3", R.id.navigation_message to "4", R.id.navigation_my to "5", R.id.navigation_home to "1")
        for ((item, tag) in tabs) {
            nav.selectedItemId = item
            waitFor("tab $tag") { shown() == listOf(tag) }
        }
        nav.selectedItemId = R.id.navigation_search
        waitFor("search tab") { shown() == listOf("3") }
        // Text typed before leaving the tab must still be there after switching to home and back.
        main.findViewById<EditText>(R.id.search_edit_text).setText("海")
        nav.selectedItemId = R.id.navigation_home
        nav.selectedItemId = R.id.navigation_search
        waitFor("search tab again") { shown() == listOf("3") }
        assertEquals("海", main.findViewById<EditText>(R.id.search_edit_text).text.toString())
    }

    @Test
    fun recreatedMainHoldsOneCopyOfEachTab() {
        agreed()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
        controller.get().findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_my
        val main = controller.recreate().get()
        waitFor("tabs") { main.supportFragmentManager.fragments.isNotEmpty() }
        // Only one-character tags are kept, which leaves out fragments with other tags. A tab
        // added twice on restore would appear as a repeated tag.
        assertEquals(listOf("1", "2", "3", "4", "5"), main.supportFragmentManager.fragments.map(Fragment::getTag).filter { it!!.length == 1 }.sortedBy { it })
        assertEquals(listOf("1"), main.supportFragmentManager.fragments.filter { it.isVisible }.map(Fragment::getTag))
        // After recreation the selection is home again, not the my tab chosen before.
        assertEquals(R.id.navigation_home, main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId)
    }

    @Test
    fun closingMainBeforeTheTabsLoadCrashesNothing() {
        agreed()
        synchronized(server) { // the server answers once the tabs are gone
            Robolectric.buildActivity(MainActivity::class.java).setup().visible().pause().stop().destroy()
        }
        // a callback's failure on the main thread reaches its uncaught-exception handler, which ends the app
        val crashes = ArrayList<Throwable>()
        val main = Thread.currentThread()
        val before = main.uncaughtExceptionHandler
        // Failures on the main thread are collected in the list instead of ending the run, and the
        // previous handler is put back afterwards.
        main.setUncaughtExceptionHandler { _, e -> crashes.add(e) }
        Thread.sleep(2000) // the answers arrive
        // Idling the main looper runs the callbacks that were posted when the answers arrived.
        shadowOf(Looper.getMainLooper()).idle()
        main.uncaughtExceptionHandler = before
        // An empty list means no callback failed after the tabs were gone.
        assertEquals(listOf<Throwable>(), crashes)
    }
}
