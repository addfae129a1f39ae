/*
 * Shows the items the current user has collected. They are fetched once in onCreate, and the
 * RecyclerView is filled with a MyCollectionViewAdapter. The request runs on the IO pool and its
 * results arrive on the main thread, where the adapter is set; a failure shows a dialog. A back
 * button closes the screen, and MobclickAgent is told when the screen resumes and pauses.
 */
package com.welvivan.ui.my

import android.os.Bundle
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import com.welvivan.R
import com.welvivan.common.BaseActivity
import com.welvivan.net.ApiClientManager
import com.welvivan.ui.my.adapters.MyCollectionViewAdapter
import com.umeng.analytics.MobclickAgent
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class MyCollectionActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_collection)

        this.findLikePage()

        val backButton = this.findViewById<ImageButton>(R.id.my_collection_back_button)
        backButton.setOnClickListener {
            this.onBackPressed()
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
     * Filters by userId equal to the value of localUserInfo(), sending the fixed page name and the
     * "-order" sort alongside it.
     */
    private fun findLikePage() {
        val page = "welvivan"
        val orderBy = "-order"
        val where = "{\"userId\": \"${this.localUserInfo()}\"}"

        ApiClientManager.apiClient?.findPageLike(page, orderBy, where)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnNext {
                var myCollectionRecyclerView = this.findViewById<RecyclerView>(R.id.my_collection_recycler_view)
                // The adapter is replaced with one built over the fetched list, so an empty result
                // leaves an empty list on screen.
                myCollectionRecyclerView.adapter = MyCollectionViewAdapter(this, it.results)
            }
            ?.doOnError {
                showDialog("收藏加载失败，请稍后再试。")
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
