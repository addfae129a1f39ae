/*
 * Shows the comments found by a getDetailComment query on localUserInfo() as a list that can be
 * refreshed by pulling down. onCreate sets the layout, starts the first load and wires the back
 * button and the refresh listener to getComment. getComment fetches on an IO thread, then on the
 * main thread swaps in a new MessageCommentRecyclerViewAdapter over the results and stops the
 * spinner. No list is kept between loads.
 */
package com.welvivan.tabs.message

import android.os.Bundle
import android.widget.ImageButton
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvivan.R
import com.welvivan.common.BaseActivity
import com.welvivan.net.ApiClientManager
import com.welvivan.tabs.message.adapter.MessageCommentRecyclerViewAdapter
import com.umeng.analytics.MobclickAgent
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class MessageCommentActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_message_comment)

        // The first load can start before the listeners below exist: its results go through the
        // main thread, which stays busy until onCreate returns.
        this.getComment()

        findViewById<ImageButton>(R.id.message_comment_back_button).setOnClickListener {
            onBackPressed()
        }

        findViewById<SwipeRefreshLayout>(R.id.message_comment_swipeRefreshLayout).setOnRefreshListener {
            this.getComment()
        }
    }

    override fun onResume() {
        super.onResume()

        // Paired with the call in onPause so the Umeng analytics library can track each visit to
        // this screen.
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()

        MobclickAgent.onPause(this)
    }

    private fun getComment() {
        // Comments addressed to the current user
        val queryWhere = "{\"targetUserInfo\": \"${this.localUserInfo()}\"}"
        // The adapter reads userInfo and welvivan of every result, so both must stay in this field
        // list.
        ApiClientManager.apiClient.getDetailComment("-order", "userInfo,reply,reply.userInfo,welvivan", queryWhere)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // The activity itself is passed as the adapter's context, which the adapter later
                // casts to Activity to open the detail screen.
                val recyclerView = this@MessageCommentActivity.findViewById<RecyclerView>(R.id.message_comment_recyclerView)
                recyclerView.adapter = MessageCommentRecyclerViewAdapter(this, it.results)
            }
            .doOnError {
                Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
            }
            .doOnTerminate {
                // Stops the spinner when the load ends: after the new adapter is in place, or
                // after an error.
                this@MessageCommentActivity.findViewById<SwipeRefreshLayout>(R.id.message_comment_swipeRefreshLayout).isRefreshing = false
            }
            .subscribe({
                // The second handler must stay: RxJava 1 throws OnErrorNotImplementedException
                // when a subscriber has no onError, and doOnError does not count as one.
                print(it)
            }, {
                print(it)
            })
    }
}
