/*
 * Search tab screen that loads most-searched words through SearchPresenter. It opens
 * SearchDetailActivity with a "keyWord" extra when the user submits the text field or taps a word.
 * The presenter is created in onViewCreated and told to load at once. It answers through
 * SearchPresenterView.onMostSearch, which wires up the word list and its click handler. The
 * presenter is shut down in onDestroyView, matching the view's lifetime.
 */
package com.welvivan.tabs.search.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.welvivan.R
import com.welvivan.common.MostSearchModelsResponse
import com.welvivan.tabs.search.adapters.SearchMostWordsAdapter
import com.welvivan.tabs.search.interactors.SearchInteractor
import com.welvivan.tabs.search.presenters.SearchPresenter

class SearchFragment : Fragment(), SearchPresenterView {
    private lateinit var presenter: SearchPresenter
    private lateinit var adapter: SearchMostWordsAdapter

    /**
     * Clears the search field's focus, then hides the soft keyboard using the host activity's
     * window token; with no activity or window, only the focus is cleared.
     */
    private fun hideKeyboard(activity: Activity?) {
        requireView().findViewById<EditText>(R.id.search_edit_text).clearFocus()
        if (activity?.window == null) return
        val inputManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager?.hideSoftInputFromWindow(
            activity.window.decorView.windowToken,
            0
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new presenter is made for each created view and asked to load at once; the answer
        // comes back in onMostSearch.
        presenter = SearchPresenter(this, SearchInteractor())
        presenter.loadMostSearches()
        // Any editor action on the field opens the detail screen, without checking actionId or
        // event.
        requireView().findViewById<EditText>(R.id.search_edit_text)
            .setOnEditorActionListener(
                TextView.OnEditorActionListener { v, actionId, event ->
                    val intent = Intent(activity, SearchDetailActivity::class.java)
                    // Puts the field's text as a CharSequence, which SearchDetailActivity turns
                    // into a String with toString.
                    intent.putExtra(
                        "keyWord",
                        requireView().findViewById<EditText>(R.id.search_edit_text).text
                    )
                    activity?.startActivity(intent)
                    activity?.overridePendingTransition(
                        R.anim.slide_right_in_enter,
                        R.anim.slide_right_in_exit
                    )
                    // Clears the field's focus and hides the keyboard once the detail screen has
                    // been requested.
                    hideKeyboard(activity)
                    // False means the action is not consumed, leaving the default handling in
                    // place.
                    return@OnEditorActionListener false
                }
            )
    }

    override fun onMostSearch(mostSearchModelsResponse: MostSearchModelsResponse) {
        // A fresh layout manager and adapter are set on every response, so a repeated load
        // replaces the previous list.
        val layoutManager: AutoLineFeedLayoutManager = AutoLineFeedLayoutManager()
        requireView().findViewById<RecyclerView>(R.id.search_most_search_recycler_view).layoutManager =
            layoutManager
        adapter =
            SearchMostWordsAdapter(context, mostSearchModelsResponse)
        requireView().findViewById<RecyclerView>(R.id.search_most_search_recycler_view).adapter =
            adapter
        // Tapping a word sends the presenter's word at that position under the same extra key the
        // detail screen reads.
        adapter.onItemClick = { position ->
            val intent = Intent(activity, SearchDetailActivity::class.java)
            intent.putExtra("keyWord", presenter.getWordByPosition(position))
            activity?.startActivity(intent)
            activity?.overridePendingTransition(
                R.anim.slide_right_in_enter,
                R.anim.slide_right_in_exit
            )
        }
    }

    /**
     * Errors from the presenter are ignored here, leaving the screen as it was.
     */
    override fun setDataError(strError: String) {
    }

    /**
     * The presenter is closed with the view rather than the fragment, since onViewCreated makes a
     * new one for each view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDestroy()
    }


}
