/*
 * Fills a RecyclerView with one header row followed by one row per SpecialTopModel, each row
 * showing a title and an image loaded with Glide. getItemCount, getItemViewType and
 * onBindViewHolder all treat adapter position 0 as the header, and every later position as list
 * index position minus one. Tapping an item row passes that model to SpecialDetailActivity under
 * the "specialDetailModel" extra and plays a slide transition.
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
import com.welvivan.models.SpecialTopModel
import com.welvivan.tabs.special.SpecialDetailActivity
import com.bumptech.glide.Glide


class SpecialTopAdapter(
    var context: Context?,
    var specialTopList: ArrayList<SpecialTopModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // One extra slot for the header, shown only when there are items
    override fun getItemCount(): Int {
        // An empty list gives 0 rows, so the header is hidden as well. Three models give 4 rows.
        return if (specialTopList.isEmpty()) {
            0
        } else {
            specialTopList.size + 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType comes from getItemViewType, and any value other than TYPE_HEADER gets an item
        // row.
        return when (viewType) {
            TYPE_HEADER -> {
                val headerView = LayoutInflater.from(context).inflate(R.layout.view_special_top_header, parent, false)
                HeaderHolder(headerView)
            }
            else -> {
                // attachToRoot is false so that the RecyclerView attaches the row itself, while
                // the parent still supplies its layout params.
                val itemView = LayoutInflater.from(context).inflate(R.layout.view_special_top, parent, false)
                SpecialItemViewHolder(itemView)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This branches on position, not on the holder's type, so both casts depend on
        // getItemViewType mapping only position 0 to TYPE_HEADER.
        when (position) {
            0 -> {
                (holder as HeaderHolder).bind(position) // 绑定数据
                holder.itemView.setOnClickListener {
                    System.out.print("")
                }
            }

            else -> {
                (holder as SpecialItemViewHolder).bind(position)
                // Each bind sets a new listener, replacing the one left on a recycled view, and
                // captures the position it was bound at.
                holder.itemView.setOnClickListener {
                    val intent = Intent(this.context, SpecialDetailActivity::class.java)
                    // Adapter position 0 is the header, so item rows are offset by one: position 3
                    // opens list index 2.
                    intent.putExtra("specialDetailModel", specialTopList[position - 1])
                    // The safe call skips starting the activity when context is null.
                    this@SpecialTopAdapter.context?.startActivity(intent)
                    (this@SpecialTopAdapter.context as Activity).overridePendingTransition(
                        R.anim.slide_right_in_enter,
                        R.anim.slide_right_in_exit
                    )
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> TYPE_HEADER
            else -> TYPE_ITEM
        }
    }

    private inner class HeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
        }
    }

    private inner class SpecialItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val specialTopImage: ImageView = view.findViewById(R.id.special_top_image)
        val specialTopTitle: TextView = view.findViewById(R.id.special_top_text)
        fun bind(position: Int) {
            // The offset matches the click handler, so position 1 shows list index 0.
            specialTopTitle.text = specialTopList[position - 1].title
            Glide.with(specialTopImage).load(specialTopList[position - 1].image).into(specialTopImage)
        }
    }

    companion object {
        /**
         * These values only need to differ from each other, because getItemViewType returns them
         * and onCreateViewHolder compares against them.
         */
        const val TYPE_HEADER = 1
        const val TYPE_ITEM = 2
    }
}
