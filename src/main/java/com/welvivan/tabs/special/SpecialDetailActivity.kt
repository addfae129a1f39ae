/*
 * Shows the entries of one special. The SpecialTopModel from the intent supplies both the objectId
 * for the request and the header content. getData fetches the entries and replaces the list
 * adapter with each response. Pull to refresh reruns getData, and the spinner is reset when the
 * request stream ends. The back button and the system back press both leave with the same slide
 * animation.
 */
package com.welvivan.tabs.special

import android.os.Bundle
import android.widget.ImageButton
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvivan.R
import com.welvivan.common.BaseActivity
import com.welvivan.models.SpecialTopModel
import com.welvivan.net.ApiClientManager
import com.welvivan.tabs.special.adapter.SpecialDetailAdapter
import com.umeng.analytics.MobclickAgent
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SpecialDetailActivity : BaseActivity() {

    private lateinit var specialTopModel: SpecialTopModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_special_detail)

        val args = intent.extras;
        // The extra "specialDetailModel" must hold a SpecialTopModel, because getData reads its
        // objectId and the adapter header shows its title and image.
        specialTopModel = args?.get("specialDetailModel") as SpecialTopModel

        // Must run after specialTopModel is assigned, because getData reads its objectId and
        // reading the lateinit property earlier would throw.
        getData()

        val backButton = this.findViewById<ImageButton>(R.id.special_detail_back_button)
        backButton.setOnClickListener {
            this.finish()
            // Called right after finish so the slide animation replaces the default exit
            // transition.
            this.overridePendingTransition(
                R.anim.slide_right_out_enter,
                R.anim.slide_right_out_exit
            )
        }

        val swipeRefreshLayout =
            this.findViewById<SwipeRefreshLayout>(R.id.special_detail_swipeRefreshLayout)
        swipeRefreshLayout.setOnRefreshListener {
            // Reruns the same request, and the response builds a new adapter, so the list is
            // replaced rather than appended to.
            getData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with the onPause call below so the analytics library sees when this screen is
        // visible.
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this);
    }

    private fun getData() {
        val apiClient = ApiClientManager.apiClient
        // Builds the filter as a JSON string by concatenation, so an objectId of abc gives
        // {"special": "abc"}.
        val keys = "{\"special\": \"" + specialTopModel.objectId + "\"}"

        // The request runs on the io scheduler and its callbacks run on the main thread, which
        // lets doOnNext set the adapter and doOnTerminate touch the spinner.
        apiClient.getSpecialDetail("-order", keys)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { speResp ->
                findViewById<RecyclerView>(R.id.special_detail_recyclerView).adapter =
                    SpecialDetailAdapter(this, specialTopModel, speResp.results)
            }
            .doOnError { error ->
                Toast.makeText(this, error.message, Toast.LENGTH_SHORT).show()
            }
            .doOnTerminate {
                // doOnTerminate runs when the stream ends, whether it succeeded or failed, so the
                // spinner stops either way.
                val swipeRefreshLayout =
                    this.findViewById<SwipeRefreshLayout>(R.id.special_detail_swipeRefreshLayout)
                swipeRefreshLayout.isRefreshing = false
            }
            .subscribe({ speDetailResponse -> print(speDetailResponse) }, { error -> print(error) })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        this.overridePendingTransition(R.anim.slide_right_out_enter, R.anim.slide_right_out_exit)
    }
}
