/*
 * Lists the items the locally stored user has liked, fetching them from the server on every
 * onResume and replacing the list's adapter with each response; a failed load shows a dialog.
 */
package com.welvivan.tabs.my

import android.os.Bundle
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import com.welvivan.R
import com.welvivan.common.BaseActivity
import com.welvivan.net.ApiClientManager
import com.welvivan.tabs.my.adapters.MyCollectionViewAdapter
import com.umeng.analytics.MobclickAgent
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class MyCollectionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_collection)

        val myCollectionBackButton: ImageButton = findViewById(R.id.my_collection_back_button)
        myCollectionBackButton.setOnClickListener{
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Running the fetch here rather than in onCreate reloads the list each time the screen
        // comes back into view.
        findLikePage()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    private fun findLikePage(){
        // The filter JSON is built by string interpolation, so a null id is written as the text
        // null, giving {"userId": "null"}.
        val metaStr = "{\"userId\": \"${localUserInfo()}\"}"

        ApiClientManager.apiClient
                .findPageLike("welvivan","-order", metaStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { response ->
                    val recyclerView: RecyclerView = findViewById(R.id.my_collection_recyclerView)
                    // Each response gets a new adapter, which replaces the whole list rather than
                    // updating it.
                    recyclerView.adapter = MyCollectionViewAdapter(this, response.results)
                }
                .doOnError {
                    // The error is shown in a dialog here and is also printed by the subscriber's
                    // error handler.
                    showDialog("收藏加载失败，请稍后再试。")
                }
                .doOnCompleted {

                }
                .subscribe( {response -> print(response) },
                        {err -> print(err)})
    }
}
