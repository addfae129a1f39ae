/*
 * Lists the current user's history and reloads it in every onResume, so returning to the screen
 * refreshes it. getHistory asks for the first 50 records for this userId on the IO pool. On the
 * main thread it then sets a MyHistoryViewAdapter over the results, and a failure shows a dialog
 * instead. The back button closes the screen, and MobclickAgent is told of resume and pause.
 */
package com.welvivan.ui.my

import android.os.Bundle
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import com.welvivan.R
import com.welvivan.common.BaseActivity
import com.welvivan.net.ApiClientManager
import com.welvivan.ui.my.adapters.MyHistoryViewAdapter
import com.umeng.analytics.MobclickAgent
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class MyHistoryActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_history)

        val backButton = this.findViewById<ImageButton>(R.id.my_history_back_button)
        backButton.setOnClickListener {
            this.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)

        this.getHistory()
    }

    private fun getHistory() {
        val order = "-order"
        // Limit and skip are sent as strings; with skip "0" and limit "50", only the first 50
        // entries are requested, and no later page is asked for here.
        val limit = "50"
        val skip = "0"
        val page = "welvivan"
        val where = "{\"userId\": \"${this.localUserInfo()}\"}"

        ApiClientManager.apiClient?.getHistory(order, limit, skip, page, where)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnNext {
                var myHistoryRecyclerView = this.findViewById<RecyclerView>(R.id.my_history_recycler_view)
                // Each load replaces the adapter with a new one rather than updating the existing
                // one.
                myHistoryRecyclerView.adapter = MyHistoryViewAdapter(this, it.results)

            }
            ?.doOnError {
                showDialog("历史记录加载失败，请稍后再试。")
            }
            ?.doOnCompleted {

            }
            ?.subscribe({
                System.out.print(it)
            }, {
                System.out.print(it)
            })


    }

}
