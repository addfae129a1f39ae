/*
 * Fills a RecyclerView with WelvivanModel items, framed by a header row at position 0 and a
 * loading footer row after the last item. getItemViewType chooses a row kind for each position,
 * and onCreateViewHolder inflates the matching layout. onBindViewHolder works out the same kind
 * again from the position in order to cast the holder, so the two methods must agree. Items with
 * an image URL become image cards that open DetailActivity when tapped, and the rest become text
 * labels.
 */
package com.welvivan.tabs.home.adapters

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

class TopRecyclerViewAdapter(private val context: Context?, list: ArrayList<WelvivanModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This holds the caller's list itself, not a copy, and row position p reads index p-1 because
     * of the header row.
     */
    var welvivanList: ArrayList<WelvivanModel> = list

    /**
     * Appends in order and keeps duplicates, then redraws every row, even when the argument is
     * empty.
     */
    fun addData(newAgopages: ArrayList<WelvivanModel>) {
        for (page in newAgopages) {
            welvivanList.add(page)
        }
        notifyDataSetChanged()
    }

    /**
     * An empty list makes getItemCount return 0, so the header and footer disappear as well.
     */
    fun clearData() {
        welvivanList.clear()
        notifyDataSetChanged()
    }

    private inner class ImageCardHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var title : TextView = itemView.findViewById(R.id.top_title);
        var body : TextView = itemView.findViewById(R.id.top_body);
        var image : ImageView = itemView.findViewById(R.id.top_imageView)


        /**
         * Takes the adapter position, not the list index, so the header offset is subtracted here.
         */
        fun bind(position: Int) {
            val data = welvivanList[position-1]
            Glide.with(image).load(data.topImage?.url).into(image)
            title.text = data.title
            body.text = data.body
        }
    }


    /**
     * Text-only row for items without an image URL; it shows the title but not the body.
     */
    private inner class LabelHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var message : TextView = itemView.findViewById(R.id.top_sentence)

        fun bind(position: Int) {
            val data = welvivanList[position-1]
            message.text = data.title
        }
    }

    private inner class HeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
        }
    }

    private inner class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
        }
    }


    /**
     * Example with 3 items: position 0 is the header, position 4 is the footer, and positions 1 to
     * 3 read items 0 to 2.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> {
                TYPE_HEADER
            }
            position == welvivanList.size + 1 -> {
                TYPE_FOOTER
            }
            else -> {

                val data = welvivanList[position - 1]
                // A null topImage, a null URL and an empty URL all give TYPE_LABEL.
                if (data.topImage?.url == "" || data.topImage?.url == null) TYPE_LABEL else TYPE_IMAGE_CARD
            }
        }
    }


    /**
     * Any other type code falls through to the sentence layout that LabelHolder expects.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_IMAGE_CARD -> {
                val view: View = LayoutInflater.from(context).inflate(R.layout.view_top_image, parent, false)
                ImageCardHolder(view)
            }
            TYPE_HEADER -> {
                val view: View = LayoutInflater.from(context).inflate(R.layout.view_top_header, parent, false)
                HeaderHolder(view)
            }
            TYPE_FOOTER -> {
                val view: View = LayoutInflater.from(context).inflate(R.layout.recycler_loading_footer, parent, false)
                FooterHolder(view)
            }
            else -> {
                val view: View = LayoutInflater.from(context).inflate(R.layout.view_top_sentence, parent, false)
                LabelHolder(view)
            }
        }
    }

    /**
     * An empty list shows no rows at all rather than a lone header and footer.
     */
    override fun getItemCount(): Int {
        return if (welvivanList.size == 0) 0 else welvivanList.size + 2
    }

    /**
     * The casts rely on the holder having been created for the type that getItemViewType reported
     * at this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == 0) {
            val headerHolder = holder as HeaderHolder
            headerHolder.bind(position)
            headerHolder.itemView.setOnClickListener { v: View ->
            }
        } else if (welvivanList.size + 1 == position) {
            val footerHolder = holder as FooterHolder
            footerHolder.bind(position)
            footerHolder.itemView.setOnClickListener { v: View ->
            }
        } else {

                val data = welvivanList[position-1]

                if (data.topImage?.url.isNullOrEmpty()) {
                    val labelHolder = holder as LabelHolder
                    labelHolder.bind(position)
                    labelHolder.itemView.setOnClickListener { v: View ->
                    }
                }else{

                val cardViewHolder = holder as ImageCardHolder
                cardViewHolder.bind(position)
                // The listener keeps the position and reads the list only when tapped, so it opens
                // whatever item is at that index at that moment.
                cardViewHolder.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        val intent = Intent(context, DetailActivity::class.java)
                        // DetailActivity receives the item's objectId under the "pageId" extra.
                        intent.putExtra("pageId", welvivanList[position-1].objectId)
                        context?.startActivity(intent)
                        (context as Activity).overridePendingTransition(
                            R.anim.slide_right_in_enter,
                            R.anim.slide_right_in_exit
                        )
                    }
                })
            }
        }
    }

    /**
     * Row kind codes that getItemViewType returns and onCreateViewHolder switches on.
     */
    companion object {
        const val TYPE_IMAGE_CARD = 1
        const val TYPE_LABEL = 2
        const val TYPE_HEADER = 3
        const val TYPE_FOOTER = 4
    }
}
