/*
 * Lists the entries the local user has liked and reloads them on pull-to-refresh. getComment runs
 * once at creation and again on each refresh. It queries with a likes filter, runs the request on
 * IO and delivers on the main thread. Each response replaces the list with a new
 * MessageLikeRecyclerViewAdapter. doOnTerminate clears the spinner whether the request succeeds or
 * fails. Umeng analytics is told of every resume and pause.
 */
package com.welvivan.ui.message

import android.os.Bundle
import android.widget.ImageButton
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvivan.R
import com.welvivan.common.BaseActivity
import com.welvivan.net.ApiClientManager
import com.welvivan.ui.message.adapter.MessageLikeRecyclerViewAdapter
import com.umeng.analytics.MobclickAgent
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class MessageLikeActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_like)
        // Despite its name, getComment here loads likes. It runs before the listeners are
        // attached, so the first load does not need a pull.
        getComment()
        findViewById<ImageButton>(R.id.message_like_back_button).setOnClickListener {
            super.onBackPressed()
        }
        findViewById<SwipeRefreshLayout>(R.id.message_like_swipe_refresh_layout).setOnRefreshListener {
            getComment()
        }
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }
    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    private fun getComment() {
        // The backslash keeps the dollar sign out of Kotlin string templating. A user id U yields
        // {"likes":{"$in":["U"]}}, which selects records whose likes array contains U.
        val where = "{\"likes\":{\"\$in\":[\"${localUserInfo()}\"]}}"
        // Same endpoint and sort as the comment screen, but only userInfo and welvivan are
        // expanded.
        ApiClientManager.apiClient.getDetailComment(
            "-order",
           "userInfo,welvivan",
            where
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { response ->
                findViewById<RecyclerView>(R.id.message_like_recycler_view).adapter =
                    MessageLikeRecyclerViewAdapter(
                        this@MessageLikeActivity,
                        response.results
                    )
            }
            .doOnError { error -> Toast.makeText(this, error.message, Toast.LENGTH_SHORT).show() }
            .doOnTerminate {
                // Runs after success or error, so a failed refresh still stops the spinner.
                findViewById<SwipeRefreshLayout>(R.id.message_like_swipe_refresh_layout).isRefreshing = false
            }
            .subscribe({
                // With the error callback in place, a failure is printed and not rethrown. The
                // toast has already been shown by doOnError.
                result ->  System.out.print((result))
            }, { error ->  System.out.print(error)})
    }
}
