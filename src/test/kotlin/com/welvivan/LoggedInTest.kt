/*
 * Exercises the signed-in features from end to end: starring a page, commenting, liking comments,
 * reply threads, the message lists, collections, history and the rows of the my tab. Each test
 * logs in through the base class, or deliberately doesn't, and drives real activities built by
 * Robolectric. It then checks both the views on screen and the rows stored in the server's
 * collection and comment tables. Answers arrive asynchronously, so each network action is followed
 * by a waitFor condition rather than a direct assertion. Several tests finish by stopping the
 * server to check that a failed reload still turns off its spinner.
 */
package com.welvivan

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welvivan.common.agreement.AgreementActivity
import com.welvivan.common.agreement.PrivacyActivity
import com.welvivan.common.detail.CommentReplyActivity
import com.welvivan.common.detail.DetailActivity
import com.welvivan.common.login.LoginActivity
import com.welvivan.tabs.message.MessageCommentActivity
import com.welvivan.tabs.message.MessageLikeActivity
import com.welvivan.tabs.my.MyCollectionActivity
import com.welvivan.tabs.my.MyHistoryActivity
import com.welvivan.tabs.my.MyStoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class LoggedInTest : AppTest() {
    /**
     * Returns the item view at an adapter position in the detail list. For page01, position 6 is
     * where comment01's thread sits, so most tests below reach the comment through this helper.
     */
    private fun commentRow(detail: DetailActivity, position: Int) = row(detail.findViewById(R.id.detail_recyclerView), position)

    /**
     * Reads the server's collection table directly, so the check passes only once the request has
     * really been stored. The page id is kept under the "welvivan" field.
     */
    private fun collected(userId: String, pageId: String) =
        server.table("collection").any { it["userId"].asString == userId && it["welvivan"].asString == pageId }

    /**
     * Compares the resource id that Robolectric's shadow records for the star's drawable, because
     * the plain star and the filled star differ only in this id.
     */
    private fun starShows(detail: DetailActivity, mipmap: Int) =
        shadowOf(detail.findViewById<ImageView>(R.id.detail_bottom_collection_imageview).drawable).createdFromResId == mipmap

    @Test
    fun starCollectsAndUncollectsThePage() {
        login()
        val detail = openDetail("page02")
        val star = detail.findViewById<View>(R.id.detail_bottom_collection_layout)
        // The user is logged in but page02 is not collected yet, so the star starts in its unlit
        // form.
        assertTrue(starShows(detail, R.mipmap.detail_star_light))
        star.performClick()
        // Both conditions must hold together: the row is stored on the server and the star has
        // switched to the selected icon.
        waitFor("collected") { collected("info01", "page02") && starShows(detail, R.mipmap.my_collect_selected) }
        // Without this pause the second click would be dropped, and the wait for the uncollect
        // would run out.
        Thread.sleep(1100) // the star ignores a second tap within a second
        star.performClick()
        waitFor("uncollected") { !collected("info01", "page02") && starShows(detail, R.mipmap.detail_star_light) }
    }

    @Test
    fun loggedOutStarAndCommentBoxOpenLogin() {
        // There is no login here, so both entry points must redirect to LoginActivity instead of
        // acting.
        val detail = openDetail("page02")
        detail.findViewById<View>(R.id.detail_bottom_collection_layout).performClick()
        // nextStartedActivity removes the intent it returns, so the second assertion sees only the
        // start caused by focusing the comment box.
        assertEquals(LoginActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
        detail.findViewById<View>(R.id.detail_bottom_edittext).requestFocus()
        assertEquals(LoginActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
    }

    @Test
    fun commentOnAPageRaisesTheCountAndEmptyIsRefused() {
        login()
        val detail = openDetail("page02")
        val box = detail.findViewById<EditText>(R.id.detail_bottom_edittext)
        // Pressing Done with an empty box must show the refusal dialog and send nothing.
        box.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals("评论内容不能为空，请重新输入。", dialogMessage())
        box.setText("我也喜欢森林")
        box.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // A counter that rises to "2" signals that the server accepted the comment.
        waitFor("the new comment") { detail.findViewById<TextView>(R.id.detail_bottom_comment_textview).text.toString() == "2" }
        // The box is emptied after a successful send.
        assertEquals("", box.text.toString())
        // Either position is accepted, so the check does not depend on exactly where the new
        // comment lands in the list.
        assertTrue(texts(commentRow(detail, 6)).contains("我也喜欢森林") || texts(commentRow(detail, 5)).contains("我也喜欢森林"))
    }

    @Test
    fun likeAndUnlikeACommentFollowTheServer() {
        // info02 has not liked comment01 yet, so its count starts at 1 (info01's like) and a tap
        // adds one.
        login("info02")
        val detail = openDetail("page01")
        // These lambdas find the row again on every call, because the adapter may rebind or
        // replace the view holder after the server answers.
        val like = { commentRow(detail, 6).findViewById<View>(R.id.detail_comment_like) }
        val count = { commentRow(detail, 6).findViewById<TextView>(R.id.detail_comment_like_text).text.toString() }
        assertEquals("1", count())
        like().performClick()
        waitFor("liked") { count() == "2" }
        // The like is also checked in comment01's likes array on the server, not only in the
        // displayed count.
        assertTrue(server.table("comment").single { it["objectId"].asString == "comment01" }["likes"].asJsonArray.any { it.asString == "info02" })
        // A second tap on the same row takes the like back, and the count returns to 1.
        like().performClick()
        waitFor("unliked") { count() == "1" }
    }

    @Test
    fun heartsFollowALoginMadeFromThePage() {
        // The activity is built by hand rather than through openDetail, so that the same
        // controller can be paused and resumed after the login.
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailActivity::class.java).putExtra("pageId", "page01")
        val page = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().visible()
        // A like made while logged out leads to LoginActivity, which next confirms.
        commentRow(page.get(), 6).findViewById<View>(R.id.detail_comment_like).performClick()
        next(page.get(), LoginActivity::class.java)
        login() // info01, who liked this comment before
        // Pausing and resuming the page is the step that should make it pick up the new login and
        // redraw the hearts.
        page.pause().resume()
        // comment_like is the filled heart, shown because info01 is in this comment's likes.
        waitFor("the liked heart") {
            shadowOf(commentRow(page.get(), 6).findViewById<ImageView>(R.id.detail_comment_like).drawable).createdFromResId == R.mipmap.comment_like
        }
    }

    @Test
    fun replyThreadShowsRepliesSendsARepliesAndLikes() {
        login()
        val detail = openDetail("page01")
        // Opens comment01's reply thread from its more-replies button.
        commentRow(detail, 6).findViewById<View>(R.id.detail_comment_more_re_comment_button).performClick()
        val thread = next(detail, CommentReplyActivity::class.java)
        val list = thread.findViewById<RecyclerView>(R.id.comment_reply_recyclerView)
        // Three rows: the top comment plus its two replies, which matches the count in the title.
        waitFor("the thread") { list.childCount == 3 }
        assertEquals("回复（2）", thread.findViewById<TextView>(R.id.comment_reply_title).text.toString())
        val box = thread.findViewById<EditText>(R.id.comment_reply_edit_text)
        box.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // The empty-reply message in the thread differs from the one on the detail page, so each
        // is checked exactly.
        assertEquals("评论内容不能为空", dialogMessage())
        // reply to the second reply's author
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.comment_detail_reply__button).performClick()
        // After the second reply's button has been pressed, the typed reply is aimed at that
        // reply's author.
        box.setText("周末见！")
        box.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // A sent reply finishes the thread activity, and that is the only signal the test waits
        // for.
        waitFor("reply sent") { thread.isFinishing }
        // single() also fails unless exactly one comment with this content was stored.
        val reply = server.table("comment").single { it["content"].asString == "周末见！" }
        // The reply hangs under the top comment comment01, while targetUserInfo names info02, the
        // author of the reply being answered.
        assertEquals("comment01", reply["reply"].asString)
        assertEquals("info02", reply["targetUserInfo"].asString)
        // likes in the thread: a second tap takes the like back
        val again = Robolectric.buildActivity(CommentReplyActivity::class.java, thread.intent).setup().visible().get()
        val rows = again.findViewById<RecyclerView>(R.id.comment_reply_recyclerView)
        waitFor("the thread") { rows.childCount == 3 }
        // Position 1 is the first reply, comment02, whose likes start out empty.
        val likeButton = rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.comment_detail_reply_like)
        likeButton.performClick()
        // Likes are checked by the size of the server's array: 1 after the first tap and 0 after
        // the second.
        waitFor("liked") { server.table("comment").single { it["objectId"].asString == "comment02" }["likes"].asJsonArray.size() == 1 }
        likeButton.performClick()
        waitFor("unliked") { server.table("comment").single { it["objectId"].asString == "comment02" }["likes"].asJsonArray.size() == 0 }
    }

    /**
     * Opens a fresh MainActivity on the messages tab and taps one of its rows. The tap waits until
     * the row is shown, because the tab's views appear only after it is selected. The activity is
     * returned so that callers can check what it started.
     */
    private fun messages(row: Int): MainActivity {
        agreed()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_message
        waitFor("the messages tab") { main.findViewById<View>(row).isShown }
        main.findViewById<View>(row).performClick()
        return main
    }

    @Test
    fun messagesListCommentsToMeAndCommentsILikedAndNeedLogin() {
        // While logged out the comments row leads to login; after the login the same row opens
        // MessageCommentActivity.
        next(messages(R.id.message_comment_relative_layout), LoginActivity::class.java)
        login()
        val toMe = next(messages(R.id.message_comment_relative_layout), MessageCommentActivity::class.java)
        val list = toMe.findViewById<RecyclerView>(R.id.message_comment_recyclerView)
        // The fixture holds one comment addressed to the logged-in user.
        waitFor("comments to me") { list.childCount == 1 }
        assertTrue(texts(toMe).containsAll(listOf("海边的猫", "好呀，周末见。")))
        tapRow(list, 0)
        // Tapping a message opens the page it belongs to, passed as the pageId extra.
        assertEquals("page01", shadowOf(toMe).nextStartedActivity.getStringExtra("pageId"))

        val liked = next(messages(R.id.message_like_relative_layout), MessageLikeActivity::class.java)
        val likes = liked.findViewById<RecyclerView>(R.id.message_like_recyclerView)
        waitFor("comments I liked") { likes.childCount == 1 }
        assertTrue(texts(liked).contains("好想去海边走走。"))
        tapRow(likes, 0)
        assertEquals("page01", shadowOf(liked).nextStartedActivity.getStringExtra("pageId"))
        // pulls that fail stop their spinners
        server.stop()
        // Both message lists go through the same failure path in one loop.
        for (layout in listOf(toMe.findViewById<SwipeRefreshLayout>(R.id.message_comment_swipeRefreshLayout), liked.findViewById(R.id.message_like_swipeRefreshLayout))) {
            pull(layout)
            waitFor("failed reload") { !layout.isRefreshing }
        }
    }

    @Test
    fun collectionsAndHistoryListNewestFirst() {
        login()
        // Opening two pages records them in history, with page05 opened last.
        openDetail("page03"); openDetail("page05")
        // Collections are written straight into the server table rather than through the star:
        // page04 first, then page08.
        server.create("collection", com.google.gson.JsonObject().apply { addProperty("userId", "info01"); addProperty("welvivan", "page04") })
        server.create("collection", com.google.gson.JsonObject().apply { addProperty("userId", "info01"); addProperty("welvivan", "page08") })
        val history = launch(MyHistoryActivity::class.java)
        val rows = history.findViewById<RecyclerView>(R.id.my_history_recyclerView)
        waitFor("history") { rows.childCount == 2 }
        // The filter keeps only the two known titles in their shown order. The first title belongs
        // to page05, the page opened last, as the tap on row 0 confirms.
        assertEquals(listOf("夜读", "沙漠旅人"), texts(history).filter { it == "夜读" || it == "沙漠旅人" })
        tapRow(rows, 0)
        assertEquals("page05", shadowOf(history).nextStartedActivity.getStringExtra("pageId"))
        val collection = launch(MyCollectionActivity::class.java)
        val saved = collection.findViewById<RecyclerView>(R.id.my_collection_recyclerView)
        waitFor("collections") { saved.childCount == 2 }
        // Newest first: page08 was created later and comes first, and page04 is row 1, as the tap
        // on row 1 confirms.
        assertEquals(listOf("旧照片", "城市的灯"), texts(collection).filter { it == "旧照片" || it == "城市的灯" })
        tapRow(saved, 1)
        assertEquals("page04", shadowOf(collection).nextStartedActivity.getStringExtra("pageId"))
    }

    @Test
    fun myTabRowsOpenStaticPagesRememberPrivacyAndShowTheVersion() {
        agreed()
        val main = launch(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_my
        val rows = main.findViewById<RecyclerView>(R.id.my_recycler_view)
        // Rows 3 to 5 of the my tab open these static screens, and next checks each start in turn.
        for ((row, screen) in listOf(3 to MyStoryActivity::class.java, 4 to PrivacyActivity::class.java, 5 to AgreementActivity::class.java)) {
            tapRow(rows, row)
            next(main, screen)
        }
        // The version row lies below the first screen, so the list is scrolled to bind it.
        rows.scrollToPosition(7)
        waitFor("version row") { texts(main).contains("版本号1.3.1") }
        // a pull ends when logged out, and when logged in with the lookup failing
        val layout = main.findViewById<SwipeRefreshLayout>(R.id.my_swipe_refresh_layout)
        // While logged out the pull has nothing to look up and must end by itself.
        pull(layout)
        waitFor("logged-out reload") { !layout.isRefreshing }
        login()
        server.stop()
        pull(layout)
        waitFor("failed reload") { !layout.isRefreshing }
        val privacy = launch(PrivacyActivity::class.java)
        // The privacy switch starts off, and once tapped its state carries over into a newly
        // launched PrivacyActivity.
        assertTrue(!privacy.findViewById<Switch>(R.id.privacy_agreement_switch).isChecked)
        privacy.findViewById<Switch>(R.id.privacy_agreement_switch).performClick()
        assertTrue(launch(PrivacyActivity::class.java).findViewById<Switch>(R.id.privacy_agreement_switch).isChecked)
    }
}
