/*
 * Feeds the special detail list. Position 0 is a header with the special's title and image, and
 * each later position shows one entry from welvivanModelList, one index behind. getItemViewType
 * and onBindViewHolder both single out position 0, so the holder casts in onBindViewHolder match
 * the holders built in onCreateViewHolder. Tapping an entry opens DetailActivity with that entry's
 * objectId as pageId. Images load through Glide.
 */
package com.welvivan.tabs.special.adapter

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
import com.welvivan.models.SpecialTopModel
import com.bumptech.glide.Glide

class SpecialDetailAdapter(
    var context:Context?,
    var specialTopModel: SpecialTopModel,
    var welvivanModelList: ArrayList<WelvivanModel>):RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These are the view types returned by getItemViewType, and only position 0 gets TYPE_HEADER.
     */
    companion object {
        const val TYPE_HEADER = 1
        const val TYPE_ITEM = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            TYPE_HEADER ->{
                HeaderHolder(LayoutInflater.from(context).inflate(R.layout.view_special_detail_header, parent, false))
            }
            else ->{
                ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.view_special_detail_item, parent, false))
            }
        }
    }

    override fun getItemCount(): Int {
        // The header is counted only when there are entries. Three entries give four rows, and an
        // empty list gives none, so no header appears.
        return if(welvivanModelList.isEmpty()) 0 else welvivanModelList.count() + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This check matches getItemViewType, so the holder at position 0 is always the
        // HeaderHolder made for TYPE_HEADER.
        if (position == 0) {
            (holder as HeaderHolder).bind(position)

            holder.itemView.setOnClickListener {
                print("")
            }

            return
        }

        (holder as ItemViewHolder).bind(position)

        holder.itemView.setOnClickListener {
            val intent = Intent(context, DetailActivity::class.java)
            // The row is one ahead of the list index because of the header, so row 3 opens
            // welvivanModelList[2].
            intent.putExtra("pageId", welvivanModelList[position - 1].objectId)
            context?.startActivity(intent)
            (context as Activity).overridePendingTransition(R.anim.slide_right_in_enter, R.anim.slide_right_in_exit)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> TYPE_HEADER
            else -> TYPE_ITEM
        }
    }

    /**
     * Inner so it can read the adapter's specialTopModel; the position argument to bind is not
     * used.
     */
    private inner class HeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.special_detail_title)
        val image: ImageView = view.findViewById(R.id.special_detail_image)

        fun bind(position: Int) {
            title.text = specialTopModel.title
            Glide.with(image).load(specialTopModel.image).into(image)
        }
    }

    private inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.special_detail_item_title)
        val image: ImageView = view.findViewById(R.id.special_detail_item_image)

        fun bind(position: Int) {
            // Shifts past the header, so row 1 reads welvivanModelList[0].
            val index = position - 1
            title.text = welvivanModelList[index].title
            // topImage may be null, in which case a null URL is passed to Glide.
            Glide.with(image).load(welvivanModelList[index].topImage?.url).into(image)
        }
    }
}
