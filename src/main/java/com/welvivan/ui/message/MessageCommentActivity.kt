/*
 * Lists comments aimed at the local user and reloads them on pull-to-refresh. getComment runs once
 * in onCreate and again on each refresh gesture. Its request runs on the IO scheduler, and the
 * results are delivered on the main thread. Each response puts a fresh
 * MessageCommentRecyclerViewAdapter in the list, so nothing is kept between loads. Either way the
 * request ends, the refresh spinner is cleared. The Umeng calls in onResume and onPause are paired
 * so that analytics sees each visible period.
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
import com.welvivan.ui.message.adapter.MessageCommentRecyclerViewAdapter
import com.umeng.analytics.MobclickAgent
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class MessageCommentActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_comment)
        // Loads before the listeners are attached. The list does not wait for a pull.
        getComment()
        findViewById<ImageButton>(R.id.message_comment_back_button).setOnClickListener {
            // Called inside the lambda, super refers to BaseActivity's back handling.
            super.onBackPressed()
        }
        findViewById<SwipeRefreshLayout>(R.id.message_comment_swipe_refresh_layout).setOnRefreshListener {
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
        // Builds a JSON filter that matches comments whose targetUserInfo equals localUserInfo().
        val where = "{\"targetUserInfo\": \"${localUserInfo()}\"}"
        ApiClientManager.apiClient.getDetailComment(
            "-order",
            "userInfo,reply,reply.userInfo,welvivan",
            where
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { response ->
                findViewById<RecyclerView>(R.id.message_comment_recycler_view).adapter =
                    MessageCommentRecyclerViewAdapter(
                        this@MessageCommentActivity,
                        response.results
                    )
            }
            .doOnError { error -> Toast.makeText(this, error.message, Toast.LENGTH_SHORT).show() }
            .doOnTerminate {
                // This runs on both completion and error, so the spinner never stays on after a
                // failed load.
                findViewById<SwipeRefreshLayout>(R.id.message_comment_swipe_refresh_layout).isRefreshing = false
            }
            .subscribe({
                // Providing the error callback keeps RxJava 1 from throwing
                // OnErrorNotImplementedException once doOnError has shown its toast.
                result ->  System.out.print((result))
            }, { error ->  System.out.print(error)})
    }
}
