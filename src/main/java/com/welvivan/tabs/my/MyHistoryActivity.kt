/*
 * Lists the locally stored user's history records, requesting them from the server on every
 * onResume and replacing the list's adapter with each response. The query passes fixed arguments
 * along with a JSON filter on the user id, and a failed load shows a dialog.
 */
package com.welvivan.tabs.my

import android.os.Bundle
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import com.welvivan.R
import com.welvivan.common.BaseActivity
import com.welvivan.net.ApiClientManager
import com.welvivan.tabs.my.adapters.MyHistoryViewAdapter
import com.umeng.analytics.MobclickAgent
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class MyHistoryActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_history)

        val myHistoryBackButton: ImageButton = findViewById(R.id.my_history_back_button)
        myHistoryBackButton.setOnClickListener{
            super.onBackPressed()
        }

    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
        // Fetching here, after the analytics call, reloads the history each time the screen is
        // shown.
        getHistory()
    }

    private fun getHistory(){
        // This is the same interpolated filter as the collection screen, so a null id becomes the
        // text null.
        val metaStr = "{\"userId\": \"${localUserInfo()}\"}"

        ApiClientManager.apiClient
                .getHistory("-order", "50","0", "welvivan", metaStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { response ->
                    val recyclerView: RecyclerView = findViewById(R.id.my_history_recyclerView)
                    // Each response replaces the whole adapter.
                    recyclerView.adapter = MyHistoryViewAdapter(this, response.results)
                }
                .doOnError {
                    // The dialog is shown in addition to the error being printed by the
                    // subscriber.
                    showDialog("历史记录加载失败，请稍后再试。")
                }
                .doOnCompleted {

                }
                .subscribe( {response -> print(response) },
                        {err -> print(err)})
    }
}
