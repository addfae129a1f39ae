/*
 * Loads the list of special topics and shows them in a two-column grid whose header spans the full
 * width. fetchSpecialData clears any earlier subscription before starting a new request. A refresh
 * therefore drops a request that is still running, and onDestroyView clears the subscription the
 * same way. Each result goes to setAdapter, which builds the adapter and the grid layout manager
 * and attaches them to the list.
 */
package com.welvivan.ui.special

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
import com.welvivan.ui.special.adapter.SpecialTopAdapter

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * The request and its UI updates run on the main thread, and the updates look up views through
 * view, so they depend on the view still existing.
 */
class SpecialFragment : Fragment() {

    /**
     * Holds the subscription of the latest fetch; it is dropped when the view is destroyed.
     */
    private val compositeSubscription = CompositeSubscription()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_special, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here, not in onCreate, because setAdapter and the refresh handlers look up views
        // that exist only after onCreateView.
        fetchSpecialData()
        this.view?.findViewById<SwipeRefreshLayout>(R.id.special_top_swipe_refresh_layout)!!
            .setOnRefreshListener {
                fetchSpecialData()
            }
    }

    private fun fetchSpecialData() {
        // clear unsubscribes and removes the old entry but leaves the composite usable for the add
        // below.
        compositeSubscription.clear()
        compositeSubscription.add(
            ApiClientManager.apiClient.getSpecial("order", "special")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    setAdapter(it.results)
                }
                .doOnCompleted {
                    // Completion stops the spinner; the error callback below does the same,
                    // because doOnCompleted does not run after an error.
                    view?.findViewById<SwipeRefreshLayout>(R.id.special_top_swipe_refresh_layout)!!.isRefreshing =
                        false
                }
                .subscribe(
                    {
                        System.out.print(it)
                    },
                    {
                        view?.findViewById<SwipeRefreshLayout>(R.id.special_top_swipe_refresh_layout)!!.isRefreshing =
                            false
                    }
                )
        )
    }

    override fun onDestroyView() {
        // clear rather than unsubscribe, so the same composite still accepts new work if the view
        // is created again.
        compositeSubscription.clear()
        super.onDestroyView()
    }

    private fun setAdapter(specialTopList: ArrayList<SpecialTopModel>) {
        // The header position is decided by the adapter's view types, which the span lookup below
        // queries.
        val adapter = SpecialTopAdapter(context, specialTopList)
        val manager = GridLayoutManager(context, 2)
        // With 2 columns, the header spans both and fills a full row, and every other item takes
        // one column. For example, the header followed by four cards gives one wide row and then
        // two rows of two.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (adapter.getItemViewType(position) != SpecialTopAdapter.TYPE_HEADER) 1
                else 2
            }
        }
        // The layout manager is set before the adapter so the span lookup applies from the first
        // layout.
        view?.findViewById<RecyclerView>(R.id.special_top_list_recycler_view)!!.layoutManager =
            manager
        view?.findViewById<RecyclerView>(R.id.special_top_list_recycler_view)!!.adapter = adapter
    }
}
