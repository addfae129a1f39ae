/*
 * Shows the items of one special topic, which arrives as an extra in the launching intent. getData
 * asks the API for that topic's entries on an IO thread and handles the result on the main thread.
 * Each successful load puts a new adapter on the list, and the refresh spinner stops whether the
 * load succeeds or fails. Swipe-to-refresh calls the same method again, and both back paths play
 * the slide-out animation.
 */
package com.welvivan.ui.special

import android.os.Bundle
import android.widget.ImageButton
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.welvivan.R
import com.welvivan.common.BaseActivity
import com.welvivan.models.SpecialTopModel
import com.welvivan.net.ApiClientManager
import com.welvivan.ui.special.adapter.SpecialDetailAdapter
import com.umeng.analytics.MobclickAgent

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SpecialDetailActivity : BaseActivity() {
    private lateinit var specialTopModel: SpecialTopModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_special_detail)

        // A missing extra makes this cast throw, since a null cannot be cast to the non-null type.
        specialTopModel = intent.extras?.get("specialDetailModel") as SpecialTopModel

        // Must run after specialTopModel is assigned, because getData reads its objectId.
        getData()

        findViewById<ImageButton>(R.id.special_detail_back_button).setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_right_out_enter, R.anim.slide_right_out_exit)
        }

        findViewById<SwipeRefreshLayout>(R.id.special_detail_swipe_refresh_layout)
            .setOnRefreshListener {
                getData()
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

    private fun getData() {
        // Filters entries by topic id; for objectId abc the query is {"special": "abc"}.
        val specialQuery = "{\"special\": \"${specialTopModel.objectId}\"}"
        ApiClientManager.apiClient.getSpecialDetail("order", specialQuery)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // A fresh adapter replaces the old one on every load, including refreshes.
                findViewById<RecyclerView>(R.id.special_detail_recycler_view).adapter =
                    SpecialDetailAdapter(this, specialTopModel, it.results)
            }
            .doOnError {
                Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
            }
            .doOnTerminate {
                // doOnTerminate runs on both completion and error, so the spinner stops in either
                // case.
                findViewById<SwipeRefreshLayout>(R.id.special_detail_swipe_refresh_layout).isRefreshing =
                    false
            }
            .subscribe({
                          // The subscriber callbacks only print; all UI work happens in the doOn
                          // hooks above.
                          System.out.print(it)
                      }, {
                          System.out.print(it)
                      })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_right_out_enter, R.anim.slide_right_out_exit)
    }
}
