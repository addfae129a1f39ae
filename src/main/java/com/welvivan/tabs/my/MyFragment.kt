/*
 * Shows the logged-in user's record in a list, fetched by the locally stored object id on every
 * resume and on pull-to-refresh. Until the response arrives, and whenever the user is not logged
 * in or no record matches, the adapter is given an empty UserInfoModel. Each branch ends by
 * turning off the refresh spinner.
 */
package com.welvivan.tabs.my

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
import com.welvivan.tabs.my.adapters.MyRecyclerViewAdapter
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class MyFragment: BaseFragment() {

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_my, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pulling down reruns the same lookup used on resume.
        requireView().findViewById<SwipeRefreshLayout>(R.id.my_swipe_refresh_layout).setOnRefreshListener{
            getUserInfo()
        }
    }

    override fun onResume() {
        super.onResume()

        val recyclerView: RecyclerView = requireView().findViewById(R.id.my_recycler_view)
        // An empty model is bound first so the list has content before the asynchronous lookup
        // finishes.
        recyclerView.adapter = MyRecyclerViewAdapter(context, UserInfoModel())
        getUserInfo()
    }

    private fun getUserInfo(){

        if(isLogin()){
            // The filter is a JSON object on objectId; an id of abc gives {"objectId": "abc"}.
            val metaStr = "{\"objectId\": \"${localUserInfo()}\"}"
            ApiClientManager.apiClient
                    .getIsUserExist(metaStr)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { response ->
                        if(response.results.size > 0){
                            val recyclerView: RecyclerView = requireView().findViewById(R.id.my_recycler_view)
                            // Only the first result is shown when several records match.
                            recyclerView.adapter = MyRecyclerViewAdapter(context, response.results[0])
                        } else {
                            val recyclerView: RecyclerView = requireView().findViewById(R.id.my_recycler_view)
                            // When no record matches, the list falls back to the same empty model
                            // a logged-out user sees.
                            recyclerView.adapter = MyRecyclerViewAdapter(context, UserInfoModel())
                        }
                    }
                    .doOnTerminate {
                        // The refresh spinner is cleared when the lookup ends, with or without an
                        // error.
                        requireView().findViewById<SwipeRefreshLayout>(R.id.my_swipe_refresh_layout).isRefreshing = false
                    }
                    .subscribe({ response -> print(response)}, { err -> print(err)})
        } else{
            val recyclerView: RecyclerView = requireView().findViewById(R.id.my_recycler_view)
            recyclerView.adapter = MyRecyclerViewAdapter(context, UserInfoModel())
            // No request is made in this branch, so the spinner must be cleared directly or a
            // pull-to-refresh would keep spinning.
            requireView().findViewById<SwipeRefreshLayout>(R.id.my_swipe_refresh_layout).isRefreshing = false
        }
    }
}
