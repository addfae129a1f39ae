/*
 * Shows search result pages from searchResults.agopages as a list. Each row shows a title, a body
 * and a top image with rounded corners, and only the first row also shows the header text. The
 * caller sets onItemClick to receive the position of a tapped row. The item count is read from
 * agopages each time RecyclerView asks for it.
 */
package com.welvivan.tabs.search.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvivan.R
import com.welvivan.common.SearchResultResponse
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class SearchDetailAdapter(var context: Context?,
                          var searchResults: SearchResultResponse
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * When this is null, row taps do nothing; when set, it receives the position the row had when
     * it was last bound.
     */
    var onItemClick: ((Int) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only ItemHolder.
        val holder = holder as ItemHolder
        holder.bind(position)
        // The listener is replaced on every bind, so it always carries the position from this bind
        // rather than the one from the row's earlier use.
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemHolder(LayoutInflater.from(context).inflate(R.layout.view_search_detail, parent, false))
    }

    override fun getItemCount(): Int {
        return searchResults.agopages.size
    }

    private inner class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {

        var viewTitle: TextView = itemView.findViewById(R.id.search_detail_top_text)
        var title: TextView = itemView.findViewById(R.id.search_detail_title)
        var body: TextView = itemView.findViewById(R.id.search_detail_body)
        var image: ImageView = itemView.findViewById(R.id.search_detail_image)

        fun bind(position: Int) {

            // Visibility is set in both branches because holders are recycled; a row that showed
            // the header at position 0 must hide it when it is reused further down.
            if (position == 0) {
                viewTitle.visibility = View.VISIBLE
            } else {
                viewTitle.visibility = View.GONE
            }

            title.text = searchResults.agopages.get(position).title

            body.text = searchResults.agopages.get(position).body

            // A missing top image loads null, which clears a recycled view
            Glide.with(image)
                .load(searchResults.agopages.get(position).topImage?.url)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(14)))
                .into(image)
        }
    }

}
