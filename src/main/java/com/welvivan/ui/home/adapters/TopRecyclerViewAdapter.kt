/*
 * Shows a list of entries with a header row first and a footer row last. The item type comes from
 * each position. A position maps to entry index position - 1, and an entry with an image gets a
 * card while one without gets a text label. getItemViewType, onCreateViewHolder and
 * onBindViewHolder must agree on this mapping, because binding casts each holder to the class its
 * type implies. An image card opens DetailActivity when clicked.
 */
package com.welvivan.ui.home.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvivan.R
import com.welvivan.common.detail.DetailActivity
import com.welvivan.models.WelvivanModel
import com.bumptech.glide.Glide

class TopRecyclerViewAdapter(
    private val context: Context?,
    var welvivanList: ArrayList<WelvivanModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Appends the new entries in order and keeps duplicates, then redraws the whole list because
     * the inserted range is not reported.
     */
    fun addData(newAgopages: ArrayList<WelvivanModel>) {
        for (welvivan in newAgopages) welvivanList.add(welvivan)
        notifyDataSetChanged()
    }

    /**
     * Empties the backing list in place. After the next refresh getItemCount returns 0, so the
     * header and footer go away along with the entries.
     */
    fun clearData() {
        welvivanList.clear()
    }

    /**
     * Holds the static top row. Its layout needs no data, so bind does nothing.
     */
    private inner class HeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {

        }
    }

    private inner class ImageCardHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var image: ImageView = itemView.findViewById(R.id.top_imageView)
        var title: TextView = itemView.findViewById(R.id.top_title)
        var body: TextView = itemView.findViewById(R.id.top_body)
        fun bind(position: Int) {
            // Entry indexes are shifted by one because position 0 is the header.
            val welvivan = welvivanList[position - 1]
            Glide.with(image).load(welvivan.image).into(image)
            title.text = welvivan.title
            body.text = welvivan.body
        }
    }

    private inner class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {


        }
    }

    /**
     * Holds an entry without an image and shows only its title.
     */
    private inner class LabelHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var message: TextView = itemView.findViewById(R.id.top_sentence)
        fun bind(position: Int) {
            val welvivan = welvivanList[position - 1]
            message.text = welvivan.title
        }
    }

    /**
     * viewType comes from getItemViewType. Any unknown value falls back to the label layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_IMAGE_CARD -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.view_top_image, parent, false)
                ImageCardHolder(view)

            }
            TYPE_LABEL -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.view_top_sentence, parent, false)
                LabelHolder(view)
            }
            TYPE_HEADER -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.view_top_header, parent, false)
                HeaderHolder(view)
            }
            TYPE_FOOTER -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.recycler_loading_footer, parent, false)
                FooterHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.view_top_sentence, parent, false)
                LabelHolder(view)
            }
        }
    }

    /**
     * An empty list shows nothing, not even the header or footer. Otherwise header and footer are
     * added, so 3 entries give 5 rows.
     */
    override fun getItemCount(): Int {
        return when (welvivanList.size) {
            0 -> {
                0
            }
            else -> {
                welvivanList.size + 2
            }
        }
    }

    /**
     * Each cast relies on getItemViewType having picked the matching holder for the same position.
     * With 3 entries, row 0 is the header, rows 1 to 3 are entries 0 to 2, and row 4 is the
     * footer.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == 0)  {
            (holder as HeaderHolder).bind(position)
            holder.itemView.setOnClickListener { }
        } else if (welvivanList.size + 1 == position) {
            (holder as FooterHolder).bind(position)
            holder.itemView.setOnClickListener { }
        } else {
            // Both an empty string and null count as having no image. This is the same test as in
            // getItemViewType, inverted, which keeps each cast valid.
            if (welvivanList[position - 1].image == "" || welvivanList[position - 1].image == null) {
                (holder as LabelHolder).bind(position)
                holder.itemView.setOnClickListener { }
            } else {
                (holder as ImageCardHolder).bind(position)
                // The click reads the entry when it fires, by the position captured at bind time.
                holder.itemView.setOnClickListener {
                    val intent = Intent(context, DetailActivity::class.java)
                    // The whole entry travels under the key "welvivanModel".
                    intent.putExtra(
                            "welvivanModel",
                        welvivanList[position - 1]
                    )
                    // The cast on the next line requires the adapter's context to be an Activity.
                    context?.startActivity(intent)
                    (context as Activity).overridePendingTransition(
                        R.anim.slide_right_in_enter,
                        R.anim.slide_right_in_exit
                    )
                }
            }
        }
    }

    /**
     * The footer check comes before any list access, so position size + 1 never indexes past the
     * end.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> {
                TYPE_HEADER
            }
            welvivanList.size + 1 == position -> {
                TYPE_FOOTER
            }
            welvivanList[position - 1].image != "" && welvivanList[position - 1].image != null -> {
                TYPE_IMAGE_CARD
            }
            else -> {
                TYPE_LABEL
            }
        }
    }

    /**
     * These distinct values are passed between getItemViewType and onCreateViewHolder. Only their
     * differences matter.
     */
    companion object {
        const val TYPE_IMAGE_CARD = 1
        const val TYPE_LABEL = 2
        const val TYPE_HEADER = 3
        const val TYPE_FOOTER = 4
    }
}
