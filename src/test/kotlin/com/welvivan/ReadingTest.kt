/*
 * Covers reading without a login: paging and pull-to-refresh in the home feed, the update dialog,
 * the detail page's sections, shuffle and comment menu, the topics list and search. Feed titles
 * are read straight from TopRecyclerViewAdapter's list, so rows off screen count as well. Several
 * tests hold the server's lock to keep its answers back while the UI triggers further loads. They
 * then sleep and idle the main looper, to show that no second request changed the list.
 */
package com.welvivan

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.TextView
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welvivan.common.Global
import com.welvivan.common.detail.DetailActivity
import com.welvivan.models.WelvivanModel
import com.welvivan.tabs.home.adapters.TopRecyclerViewAdapter
import com.welvivan.tabs.search.views.SearchDetailActivity
import com.welvivan.tabs.special.SpecialDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf

class ReadingTest : AppTest() {
    private fun feed(main: MainActivity) = main.findViewById<RecyclerView>(R.id.top_recycler_view)

    private fun titles(list: RecyclerView) = (list.adapter as TopRecyclerViewAdapter).welvivanList.map(WelvivanModel::title)

    @Test
    fun homeFeedLoadsMoreAtTheBottomAndStartsAgainAfterTheLastPage() {
        agreed()
        val main = launch(MainActivity::class.java)
        val list = feed(main)
        // The first page holds 10 items.
        waitFor("first page") { titles(list).size == 10 }
        synchronized(server) { // the server answers once the list has reached the bottom twice
            // Scrolling to the last item, then up and down again, reaches the bottom twice while
            // the first load-more is still waiting.
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            shadowOf(Looper.getMainLooper()).idle()
            list.scrollBy(0, -50)
            list.scrollBy(0, 50)
        }
        // The second page adds 2 items, for 12 in all; a duplicate load would add more.
        waitFor("second page") { titles(list).size == 12 }
        Thread.sleep(500) // a second request, if one went out, answers by now
        shadowOf(Looper.getMainLooper()).idle()
        // The list is still 12 after the wait, so reaching the bottom twice sent only one request.
        assertEquals(12, titles(list).size)
        assertEquals("火车窗外", titles(list).last())
        // the server had no more: the next load starts again from the first page
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // Index 12 holds a title from the restarted first page, added after the 12 items already
        // shown rather than replacing them.
        waitFor("first page again") { titles(list).size > 12 }
        assertEquals("海边的清晨", titles(list)[12])
    }

    @Test
    fun pullToRefreshThenAScrollReloadsTheFeed() {
        agreed()
        val main = launch(MainActivity::class.java)
        val list = feed(main)
        waitFor("first page") { titles(list).size == 10 }
        val firstPage = titles(list)
        val layout = main.findViewById<SwipeRefreshLayout>(R.id.top_swipe_refresh_layout)
        pull(layout)
        // This scroll happens while the refresh is pending and must not start a load-more request
        // of its own.
        list.scrollBy(0, 600) // before the answer arrives
        waitFor("reload") { !layout.isRefreshing }
        Thread.sleep(500) // a second request, if one went out, answers by now
        shadowOf(Looper.getMainLooper()).idle()
        // After the reload the list is exactly the first page again, not the old list with more
        // added.
        assertEquals(firstPage, titles(list))
        // topPageIndex is stored through Global as the string "10", matching the 10 items of one
        // page.
        assertEquals("10", Global.getData("topPageIndex"))
    }

    @Test
    fun updateDialogShowsWhenTheServerHasANewerVersion() {
        // Set before the launch, so the version check at startup sees a version newer than the
        // app's.
        server.currentVersion = "2.0.0"
        agreed()
        val main = launch(MainActivity::class.java)
        waitFor("the update dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("为了更好的体验，请至商店更新最新版本。", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        // The dialog doesn't stop the feed from loading.
        assertTrue(titles(feed(main)).isNotEmpty())
    }

    @Test
    fun detailShowsContentSectionsOtherPagesAndComments() {
        agreed()
        val main = launch(MainActivity::class.java)
        tapRow(feed(main), 1)
        val detail = next(main, DetailActivity::class.java)
        val list = detail.findViewById<RecyclerView>(R.id.detail_recyclerView)
        // top content, 2 sections, 3 other pages, 1 comment thread
        waitFor("the page") { list.adapter?.itemCount == 7 }
        // The counter reads 3 even though only one comment thread is listed.
        assertEquals("3", detail.findViewById<TextView>(R.id.detail_bottom_comment_textview).text.toString())
        // Collects the texts of all 7 rows, so the check doesn't depend on what fits on screen.
        val shown = (0 until 7).flatMap { position -> texts(row(list, position)) }
        assertTrue(shown.containsAll(listOf("海边的清晨", "退潮", "日出", "好想去海边走走。")))

        // 换一换 shuffles the other pages
        val firstOther = { (list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<TextView>(R.id.detail_get_more_title1)).text.toString() }
        // Position 3 holds the other-pages card, which must be bound before its first title can be
        // read.
        list.scrollToPosition(3)
        waitFor("other pages") { list.findViewHolderForAdapterPosition(3) != null }
        val before = firstOther()
        var tries = 0
        // A shuffle can show the same first page again, so the button is pressed up to 20 times
        // until the title changes.
        while (firstOther() == before && tries++ < 20) {
            list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.change_a_change).performClick()
            waitFor("shuffle") { list.findViewHolderForAdapterPosition(3) != null }
        }
        assertNotEquals(before, firstOther())
        // tapping another page opens it
        list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.detail_get_more_card_view1).performClick()
        // Opening another page starts a new DetailActivity on top of this one.
        val other = next(detail, DetailActivity::class.java)
        // The new page shows the title its card displayed.
        waitFor("the other page") { texts(other).contains(firstOther()) }
    }

    @Test
    fun commentMoreMenuReportsWithAToast() {
        val detail = openDetail("page01")
        // Position 6 is the comment row, and its more button opens a popup menu.
        row(detail.findViewById(R.id.detail_recyclerView), 6).findViewById<View>(R.id.detail_comment_more_button).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // Robolectric's shadow exposes the menu's registered click listener, which is called
        // directly with action_item1.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.action_item1))
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
    }

    @Test
    fun topicsListOpensATopicAndItsPages() {
        agreed()
        val main = launch(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_special
        val topics = main.findViewById<RecyclerView>(R.id.special_top_list_recycler_view)
        // Four topics are listed, and row 1 is opened.
        waitFor("topics") { topics.adapter?.itemCount == 4 }
        tapRow(topics, 1)
        val topic = next(main, SpecialDetailActivity::class.java)
        val pages = topic.findViewById<RecyclerView>(R.id.special_detail_recyclerView)
        // The opened topic holds 4 pages.
        waitFor("the topic's pages") { pages.adapter?.itemCount == 4 }
        assertTrue(texts(topic).containsAll(listOf("山与海", "海边的清晨")))
        pull(topic.findViewById(R.id.special_detail_swipeRefreshLayout))
        waitFor("reload") { !topic.findViewById<SwipeRefreshLayout>(R.id.special_detail_swipeRefreshLayout).isRefreshing }
        tapRow(pages, 1)
        val detail = next(topic, DetailActivity::class.java)
        // Either title is accepted, so the check doesn't depend on which page sits at row 1.
        waitFor("the page") { texts(detail).contains("山顶的风") || texts(detail).contains("海边的清晨") }
        // a pull that fails stops the spinner too
        server.stop()
        pull(topic.findViewById(R.id.special_detail_swipeRefreshLayout))
        waitFor("failed reload") { !topic.findViewById<SwipeRefreshLayout>(R.id.special_detail_swipeRefreshLayout).isRefreshing }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths, so the hot words fill more than one row
    fun searchByHotWordOrTypedKeywordShowsResultsOrNothing() {
        agreed()
        val main = launch(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_search
        val words = main.findViewById<RecyclerView>(R.id.search_most_search_recycler_view)
        // All eight hot words must be laid out before their positions are compared.
        waitFor("hot words") { words.childCount == 8 }
        // chips run left to right and wrap into rows
        val first = words.getChildAt(0)
        val second = words.getChildAt(1)
        // The first two chips share a row and don't overlap.
        assertEquals(first.top, second.top)
        assertTrue(second.left >= first.right)
        val chips = (0 until words.childCount).map { words.getChildAt(it) }
        // No chip reaches past the list's right edge, and at least one sits lower than the first,
        // so the words wrapped.
        assertTrue(chips.all { it.right <= words.width } && chips.any { it.top > first.top })
        tapRow(words, 1)
        val results = next(main, SearchDetailActivity::class.java)
        val list = results.findViewById<RecyclerView>(R.id.search_detail_recyclerView)
        // Row 1 searches for 旅行, which has 3 results.
        waitFor("results for 旅行") { list.adapter?.itemCount == 3 }
        tapRow(list, 0)
        next(results, DetailActivity::class.java)

        val box = main.findViewById<EditText>(R.id.search_edit_text)
        box.setText("没有这个词")
        // The search action on the box opens the results screen even for a keyword that matches
        // nothing.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val nothing = next(main, SearchDetailActivity::class.java)
        // An empty result shows the nothing view.
        waitFor("nothing found") { nothing.findViewById<View>(R.id.search_detail_nothing_view).visibility == View.VISIBLE }
        // a search that fails says so
        server.stop()
        // The same search, sent with the server stopped, ends in an error dialog.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        next(main, SearchDetailActivity::class.java)
        waitFor("the error") { dialogMessage() != null }
    }
}
