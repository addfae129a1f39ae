/*
 * Shows the most-searched words in mostSearchModelsResponse.mostSearchs as a list with one word
 * per row. The caller sets onItemClick to learn which position was tapped and can look the word up
 * at that index.
 */
package com.welvivan.tabs.search.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvivan.R
import com.welvivan.common.MostSearchModelsResponse

class SearchMostWordsAdapter(var context: Context?,
                          var mostSearchModelsResponse: MostSearchModelsResponse
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * When this is null, taps are ignored; the position passed is the one captured at bind time.
     */
    var onItemClick: ((Int) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only ItemHolder.
        val holder = holder as ItemHolder
        holder.bind(position)
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemHolder(LayoutInflater.from(context).inflate(R.layout.view_most_search, parent, false))
    }

    override fun getItemCount(): Int {
        // Reads the list size on each call, so an empty mostSearchs gives an empty list with no
        // rows.
        return mostSearchModelsResponse.mostSearchs.size
    }

    private inner class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {

        var word: TextView = view.findViewById(R.id.most_search_item)

        fun bind(position: Int) {
            word.text = mostSearchModelsResponse.mostSearchs[position].word
        }
    }

}
