/*
 * Shows search results for a keyword passed in the launching intent under "keyWord", and lets the
 * user search again from its text field. The activity builds a SearchDetailPresenter, which
 * replies through SearchDetailPresenterView. In that reply, onSearchDetail rebuilds the list and
 * its click handler, and setDataError shows a dialog. Tapping a result opens DetailActivity with
 * that page's objectId.
 */
package com.welvivan.tabs.search.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.welvivan.R
import com.welvivan.common.BaseActivity
import com.welvivan.common.SearchResultResponse
import com.welvivan.common.detail.DetailActivity
import com.welvivan.tabs.search.adapters.SearchDetailAdapter
import com.welvivan.tabs.search.interactors.SearchDetailInteractor
import com.welvivan.tabs.search.presenters.SearchDetailPresenter

class SearchDetailActivity : BaseActivity(), SearchDetailPresenterView {
    private lateinit var presenter: SearchDetailPresenter
    private lateinit var adapter: SearchDetailAdapter



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_detail)

        // The presenter gets this activity as its view, so its replies arrive in onSearchDetail or
        // setDataError.
        presenter = SearchDetailPresenter(this, SearchDetailInteractor())
        val bundle = intent.extras
        // The extra may arrive as the search field's text rather than a String, so it is read with
        // get and converted with toString before the first search.
        presenter.keyWord = bundle?.get("keyWord").toString()
        // Echo the keyword in the field so the user can edit it and search again.
        findViewById<EditText>(R.id.search_detail_editText).setText(presenter.keyWord)
        presenter.getSearchDetail(presenter.keyWord)
        // Called after the search starts so the field does not keep focus when the screen opens.
        hideKeyboard(this)

        findViewById<ImageButton>(R.id.search_detail_back_button).setOnClickListener {
            super.onBackPressed()
        }
        // Runs a new search with the field's current text on any editor action, since actionId and
        // event are not checked.
        findViewById<EditText>(R.id.search_detail_editText).setOnEditorActionListener { v, actionId, event ->
            presenter.getSearchDetail(findViewById<EditText>(R.id.search_detail_editText).text.toString())
            hideKeyboard(this)
            // Returning false leaves the action unconsumed, so the system's default handling for
            // it still runs.
            return@setOnEditorActionListener false
        }

    }

    /**
     * Always clears focus from the search field, even when there is no window to take a token
     * from.
     */
    private fun hideKeyboard(activity: Activity?) {
        findViewById<EditText>(R.id.search_detail_editText).clearFocus()
        if (activity?.window == null) return
        val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager?.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
    }

    override fun onDestroy() {
        // The presenter is shut down before the activity's own teardown.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun setDataError(strError: String) {
        showDialog(strError)
    }

    override fun onSearchDetail(welvivanResultList: SearchResultResponse) {
        // Each result set gets a new adapter, replacing the previous one on the list.
        adapter = SearchDetailAdapter(this, welvivanResultList)
        val detailRecyclerView = findViewById<RecyclerView>(R.id.search_detail_recyclerView)
        detailRecyclerView.adapter = adapter
        // The click reads the presenter's stored list, not the response passed here, so both must
        // hold the same pages in the same order for position to match.
        adapter.onItemClick = { position ->
            val intent = Intent(this, DetailActivity::class.java)
            intent.putExtra("pageId", presenter.welvivanResultList.agopages[position].objectId)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_right_in_enter, R.anim.slide_right_in_exit)
        }
        // An empty agopages list shows the placeholder and hides the list; any other size reverses
        // this, so a later non-empty search brings the list back.
        if (welvivanResultList.agopages.size == 0) {
            findViewById<LinearLayout>(R.id.search_detail_nothing_view).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.search_detail_recyclerView).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.search_detail_nothing_view).visibility = View.GONE
            findViewById<RecyclerView>(R.id.search_detail_recyclerView).visibility = View.VISIBLE
        }
    }

}
