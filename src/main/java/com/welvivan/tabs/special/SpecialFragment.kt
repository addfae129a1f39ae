package com.welvivan.tabs.special

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvivan.R
import com.welvivan.models.SpecialTopModel
import com.welvivan.net.ApiClientManager
import com.welvivan.tabs.special.adapter.SpecialTopAdapter
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class SpecialFragment : Fragment() {
    /**
     * This holds the request of the latest fetchSpecialData until the view is destroyed.
     */
    private val compositeSubscription = CompositeSubscription()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_special, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This loads once when the view is created, and the refresh listener reloads later.
        fetchSpecialData()

        val swipeRefreshLayout =
            this.view!!.findViewById<SwipeRefreshLayout>(R.id.special_top_swipe_refresh_layout)
        swipeRefreshLayout.setOnRefreshListener {
            fetchSpecialData()
        }
    }

    private fun fetchSpecialData() {
        val apiClient = ApiClientManager.apiClient

        // Each call drops the earlier requests before adding its own, so refreshes do not pile up.
        compositeSubscription.clear()
        compositeSubscription.add(
            apiClient.getSpecial("order", "special")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { speResp ->
                    setAdapter(speResp.results)
                }
                .doOnCompleted {
                    // This fires only on success, so the error handler below also clears the
                    // spinner.
                    val swipeRefreshLayout =
                        view!!.findViewById<SwipeRefreshLayout>(R.id.special_top_swipe_refresh_layout)
                    swipeRefreshLayout.isRefreshing = false
                }
                .subscribe(
                    { speResp ->
                        print(speResp)
                    },
                    { _ ->
                        val swipeRefreshLayout =
                            view!!.findViewById<SwipeRefreshLayout>(R.id.special_top_swipe_refresh_layout)
                        // An error skips doOnCompleted, so without this the spinner would keep
                        // running after a failed request.
                        swipeRefreshLayout.isRefreshing = false
                    })
        )
    }

    override fun onDestroyView() {
        // Pending requests are dropped, so their callbacks never reach the destroyed view.
        compositeSubscription.clear()
        super.onDestroyView()
    }

    private fun setAdapter(specialTopList: ArrayList<SpecialTopModel>) {
        // context is null while the fragment is detached.
        val specialTopAdapter = SpecialTopAdapter(context, specialTopList)
        val gridLayoutManager = GridLayoutManager(context, 2)
        // The grid has two columns. The header spans the full row and the others take half, so
        // the header sits alone and the next two share a row.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (specialTopAdapter.getItemViewType(position)) {
                    SpecialTopAdapter.TYPE_HEADER -> 2
                    else -> 1
                }
            }
        }

        // Each refresh replaces both the layout manager and the adapter.
        view!!.findViewById<RecyclerView>(R.id.special_top_list_recycler_view).layoutManager =
            gridLayoutManager
        view!!.findViewById<RecyclerView>(R.id.special_top_list_recycler_view).adapter =
            specialTopAdapter
    }
}
