package com.welvivan.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.welvivan.R
import com.welvivan.common.Global
import com.welvivan.net.ApiClientManager
import com.welvivan.ui.home.adapters.TopRecyclerViewAdapter

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class TopFragment:Fragment() {
    private lateinit var topAdapter: TopRecyclerViewAdapter
    private val compositeSubscription = CompositeSubscription()
    // True from a load until its answer or failure, so the scroll listener sends no second load.
    private var loading = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_top_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 请求服务器获取首页数据, true:强制刷新之前结果
        loadData(true)
        // 初始化下拉刷新/上拉加载
        init()

    }
    /**
     * Runs after loadData(true); the response reaches doOnNext later through the main thread, by
     * which time topAdapter is set.
     */
    private fun init() {
        // 下拉刷新处理
        view?.findViewById<View>(R.id.top_swipe_refresh_layout)?.apply {
            (this as SwipeRefreshLayout).setOnRefreshListener {
                // 重新加载(刷新列表)
                loadData(true)
            }
        }
        // 上拉加载处理
        view?.findViewById<RecyclerView>(R.id.top_recycler_view)?.apply {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Fires on a scroll callback at the bottom while no load is in flight, so a load in
                // flight, or a pending refresh, is not restarted.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // 滑动屏幕, 移动到底
                    if (!recyclerView.canScrollVertically(1) && !loading) {
                        // 加载更多(不需要刷新列表)
                        loadData(false)
                    }
                }
            })
        }
        // 初始化数据
        topAdapter = TopRecyclerViewAdapter(activity, ArrayList())
        // 设置adapter
        view?.findViewById<RecyclerView>(R.id.top_recycler_view)?.apply {
            this.setAdapter(topAdapter)
        }
    }

    private fun loadData(clearData:Boolean){
        // Unsubscribes any request still in flight, so only the latest load writes to the adapter;
        // clear() keeps the composite usable for the add below.
        compositeSubscription.clear()
        loading = true
        // A reload (refresh or first load) starts again from the first batch.
        if (clearData) {
            Global.saveData(context, "topPageIndex", "0")
        }
        compositeSubscription.add(ApiClientManager.apiClient
            .getWelviVan("order",
                "10",
                Global.getData(context,"topPageIndex").toString())
            // 在新线程中执行(IO线程)
            .subscribeOn(Schedulers.io())
            // onNext/onError触发在指定线程中被执行
            .observeOn(AndroidSchedulers.mainThread()).doOnNext{
                // 刷新列表, 先清除之前数据
                if(clearData){
                    topAdapter.clearData()
                }
                // onNext中执行, 可以进行一部分逻辑处理
                // 更新本次拉取的数据
                topAdapter.addData(it.results)
                // 循环翻页逻辑(闭环)
                if (it.results.size < 10){
                    // A batch under 10 marks the end: the offset resets to 0, and the step below is
                    // skipped, so the next cycle starts with the first batch.
                    Global.saveData(context, "topPageIndex", "0")
                }
                var pageIndex = Global.getData(context,"topPageIndex")
                // An empty stored value counts as offset 0.
                if(pageIndex == ""){
                    pageIndex = "0"
                }
                // Advances the stored offset by 10 per full batch, e.g. 20 becomes 30.
                if (pageIndex != null && it.results.size >= 10) {
                    Global.saveData(context,
                        "topPageIndex", (pageIndex.toInt().plus(10).toString()))
                }
            }.doOnCompleted{
                // 完成请求后, 刷新状态置为false,处理loading标识
                loading = false
                view?.findViewById<SwipeRefreshLayout>(R.id.top_swipe_refresh_layout)
                    ?.setRefreshing(false)
            }.subscribe({
                System.out.print(it)
            }, {
                System.out.print(it)
                // 失败后, 刷新状态置为false,处理loading标识
                loading = false
                view?.findViewById<SwipeRefreshLayout>(R.id.top_swipe_refresh_layout)
                    ?.setRefreshing(false)
            })
        )
    }

    override fun onDestroy() {
        // Cancels the pending request so its callbacks no longer touch this fragment's view.
        compositeSubscription.clear()
        super.onDestroy()
    }

}
