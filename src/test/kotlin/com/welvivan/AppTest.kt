package com.welvivan

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvivan.common.Global
import com.welvivan.common.detail.DetailActivity
import com.welvivan.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Base of the app's job tests: a fresh stand-in server for each test, and helpers to wait for it. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: StubServer

    @Before fun startServer() {
        server = StubServer().start()
    }

    @After fun stopServer() = server.stop()

    /** runs the main looper until the condition holds (network answers arrive on other threads) */
    fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
        }
    }

    fun agreed() = Global.saveData(RuntimeEnvironment.getApplication(), Global.IS_FIRST_OPEN_APP_KEY, "1")

    fun login(userInfoId: String = "info01") = Global.saveData(RuntimeEnvironment.getApplication(), Global.userInfoKey, userInfoId)

    fun <T : Activity> launch(type: Class<T>): T = Robolectric.buildActivity(type).setup().visible().get()

    /** the next activity this one started, created as Android would */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertTrue("expected ${type.simpleName}, got $intent", intent?.component?.className == type.name)
        return Robolectric.buildActivity(type, intent).setup().visible().get()
    }

    /** every text shown under a view */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)

    /** waits until the list has the row at that position, scrolls to it and gives its view */
    fun row(list: RecyclerView, position: Int): View {
        waitFor("row $position") { (list.adapter?.itemCount ?: 0) > position }
        list.scrollToPosition(position)
        waitFor("row $position laid out") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun tapRow(list: RecyclerView, position: Int) = row(list, position).performClick()

    /** a page's detail screen, opened as the app opens it, once the page has loaded */
    fun openDetail(pageId: String): DetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailActivity::class.java).putExtra("pageId", pageId)
        val detail = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().visible().get()
        waitFor("the page") { (detail.findViewById<RecyclerView>(R.id.detail_recyclerView).adapter?.itemCount ?: 0) > 0 }
        return detail
    }

    /** the message of the newest dialog on screen */
    fun dialogMessage(): String? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    fun typeInto(activity: Activity, vararg fields: Pair<Int, String>) =
        fields.forEach { (id, text) -> activity.findViewById<EditText>(id).setText(text) }

    /** what a user's pull on a SwipeRefreshLayout does: its refresh listener runs */
    fun pull(layout: SwipeRefreshLayout) {
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        layout.isRefreshing = true
        (field.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }
}
