/*
 * Lists the comments matched by a likes query on localUserInfo(), with pull-to-refresh and a back
 * button. It follows the same load cycle as MessageCommentActivity: getComment fetches on an IO
 * thread, then, on the main thread, it puts a fresh MessageLikeRecyclerViewAdapter over the
 * results and stops the spinner. Each load replaces the adapter, so nothing from an earlier load
 * is kept.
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
import com.welvivan.tabs.message.adapter.MessageLikeRecyclerViewAdapter
import com.umeng.analytics.MobclickAgent
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class MessageLikeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_message_like)

        // Results are delivered through the main thread, so the listeners below are set before
        // this first load can finish.
        this.getComment()

        findViewById<ImageButton>(R.id.message_like_back_button).setOnClickListener {
            onBackPressed()
        }

        findViewById<SwipeRefreshLayout>(R.id.message_like_swipeRefreshLayout).setOnRefreshListener {
            this.getComment()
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

    /**
     * The \$ escape stops Kotlin from reading $in as a string template, so the literal operator is
     * sent: for a localUserInfo() value of u1 the clause reads {"likes":{"$in":["u1"]}}.
     */
    private fun getComment() {
        // Comments whose likes include the current user
        val queryWhere = "{\"likes\":{\"\$in\":[\"${this.localUserInfo()}\"]}}"
        // The like adapter reads only userInfo and welvivan, so replies are not requested.
        ApiClientManager.apiClient.getDetailComment("-order", "userInfo,welvivan", queryWhere)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // observeOn puts this on the main thread, which the view lookup and adapter swap
                // need.
                val recyclerView = this@MessageLikeActivity.findViewById<RecyclerView>(R.id.message_like_recyclerView)
                recyclerView.adapter = MessageLikeRecyclerViewAdapter(this, it.results)
            }
            .doOnError {
                Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
            }
            .doOnTerminate {
                // Stops the spinner when the load ends: after the new adapter is in place, or
                // after an error.
                this@MessageLikeActivity.findViewById<SwipeRefreshLayout>(R.id.message_like_swipeRefreshLayout).isRefreshing = false
            }
            .subscribe({
                // The error handler below must remain, since RxJava 1 throws
                // OnErrorNotImplementedException for a subscriber without onError.
                print(it)
            }, {
                print(it)
            })
    }
}
