/*
 * Shows the signed-in user's profile in a RecyclerView, built by MyRecyclerViewAdapter from a
 * UserInfoModel. Each onResume first installs an adapter over an empty UserInfoModel and then
 * calls getUserInfo. For a signed-in user, getUserInfo looks up the record whose objectId matches
 * localUserInfo() and swaps in an adapter over the first match. Pull-to-refresh runs the same
 * lookup. The refresh spinner is cleared when the request ends, or at once for a signed-out user.
 */
package com.welvivan.ui.my

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvivan.R
import com.welvivan.common.BaseFragment
import com.welvivan.models.UserInfoModel
import com.welvivan.net.ApiClientManager
import com.welvivan.ui.my.adapters.MyRecyclerViewAdapter
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class MyFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_my, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val refreshLayout = this.getView()?.findViewById<SwipeRefreshLayout>(R.id.my_swipe_refresh_layout)
        // Attached once per created view; each pull reruns getUserInfo.
        refreshLayout!!.setOnRefreshListener {
            getUserInfo()
        }
    }

    override fun onResume() {
        super.onResume()

        // An empty model fills the list first, so the screen has content until the lookup returns.
        this.getView()?.findViewById<RecyclerView>(R.id.my_recycler_view)!!.adapter = MyRecyclerViewAdapter(this.context, UserInfoModel())
        getUserInfo()
    }

    private fun getUserInfo() {
        if (this.isLogin()) {
            val where = "{\"objectId\": \"${this.localUserInfo()}\"}"
            ApiClientManager.apiClient?.getIsUserExist(where)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.doOnNext {
                    val userInfoCount = it.results.size
                    // Only the first result is used; with zero results the list falls back to an
                    // empty model, as it does for a signed-out user.
                    if (userInfoCount > 0) {
                        this.getView()?.findViewById<RecyclerView>(R.id.my_recycler_view)?.adapter = MyRecyclerViewAdapter(this.context, it.results[0])
                    } else {
                        this.getView()?.findViewById<RecyclerView>(R.id.my_recycler_view)?.adapter = MyRecyclerViewAdapter(this.context, UserInfoModel())
                    }
                }
                ?.doOnTerminate {
                    // The spinner is cleared when the stream ends, on completion or on error. A
                    // view destroyed meanwhile is skipped.
                    this.getView()?.findViewById<SwipeRefreshLayout>(R.id.my_swipe_refresh_layout)?.isRefreshing = false
                }
                ?.subscribe({
                    System.out.print(it)
                }, {
                    System.out.print(it)
                })
        } else {
            // A signed-out user gets the empty model, and the spinner is stopped directly because
            // no request is made.
            this.getView()?.findViewById<RecyclerView>(R.id.my_recycler_view)!!.adapter = MyRecyclerViewAdapter(this.context, UserInfoModel())
            this.getView()?.findViewById<SwipeRefreshLayout>(R.id.my_swipe_refresh_layout)!!.isRefreshing = false
        }
    }
}
