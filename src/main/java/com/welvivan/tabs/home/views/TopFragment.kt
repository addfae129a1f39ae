package com.welvivan.tabs.home.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvivan.R
import com.welvivan.common.Global
import com.welvivan.common.TopPageResponse
import com.welvivan.tabs.home.adapters.TopRecyclerViewAdapter
import com.welvivan.tabs.home.interactors.TopInteractor
import com.welvivan.tabs.home.presenters.TopPresenter
import rx.subscriptions.CompositeSubscription

class TopFragment: Fragment(), TopPagePresenterView {

    private val compositeSubscription = CompositeSubscription()
    private lateinit var presenter: TopPresenter
    private lateinit var adapter: TopRecyclerViewAdapter
    private var updatePrompted = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_top_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // init() must run before getTop(), because onTop writes to the adapter that init()
        // creates.
        presenter = TopPresenter(this, TopInteractor())

        // 初始化UI组件
        init()

        presenter.getTop()
    }

    private fun init() {
        // 设置RecyclerView部分
        adapter = TopRecyclerViewAdapter(activity, arrayListOf())
        requireView().findViewById<RecyclerView>(R.id.top_recycler_view).adapter = adapter

        requireView().findViewById<SwipeRefreshLayout>(R.id.top_swipe_refresh_layout).setOnRefreshListener {
            // A pull reloads from the first page; the list is emptied only when its answer arrives
            // (in onTop).
            Global.saveData(requireContext(), "topPageIndex", "0")
            presenter.getTop()
        }
        //监听recyclerview Adapter滑动
        requireView().findViewById<RecyclerView>(R.id.top_recycler_view).addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // 现在底部无法上滑，代表滑到底部了
                if (!recyclerView.canScrollVertically(+1) && !presenter.loading) {
                    // This runs on a scroll callback while the list cannot scroll further down
                    // and no request is in flight, so one arrival at the bottom sends one request.
                    presenter.getTop()
                }
            }
        })
    }

    override fun onDestroyView() {
        // Late answers are dropped instead of reaching a view that is gone.
        presenter.onDestroy()
        super.onDestroyView()
    }

    override fun onDestroy() {
        compositeSubscription.clear()
        super.onDestroy()
    }

    override fun setDataError(strError: String) {
        // This only stops the refresh spinner; the error text is not shown.
        requireView().findViewById<SwipeRefreshLayout>(R.id.top_swipe_refresh_layout).isRefreshing = false
    }

    override fun onTop(topPageResponse: TopPageResponse) {
        val refreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.top_swipe_refresh_layout)
        if (refreshLayout.isRefreshing) {
            adapter.clearData()
        }
        adapter.addData(topPageResponse.agopages)
        refreshLayout.isRefreshing = false
        // needUpdate is checked on every page, but the dialog opens only for the first that sets it.
        if (topPageResponse.needUpdate && !updatePrompted) {
            updatePrompted = true
            showUpdateDialog()
        }
    }

    private fun showUpdateDialog() {
        var builder: AlertDialog.Builder? = null
        // With no attached activity, no dialog is built or shown.
        if (activity!=null){
            builder = AlertDialog.Builder(requireActivity());
        }
        builder?.setTitle("提示")
            ?.setMessage("为了更好的体验，请至商店更新最新版本。")
        var dialog: AlertDialog?  = null
        if (builder != null) {
            dialog = builder.create();
        }
        //点击对话框以外的区域是否让对话框消失？
        dialog?.setCanceledOnTouchOutside(false)
        //显示对话框
        dialog?.show()
    }
}
