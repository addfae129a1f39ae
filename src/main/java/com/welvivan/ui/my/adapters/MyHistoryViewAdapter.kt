/*
 * Lists the pages the user has viewed before in a RecyclerView, with each row showing only the
 * page's title and image. Tapping a row opens DetailActivity on that page with a slide-in
 * animation. Rows read historyModelList by position, so changes to that list need the usual
 * adapter notify calls to keep rows in step.
 */
package com.welvivan.ui.my.adapters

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
import com.welvivan.models.HistoryModel
import com.bumptech.glide.Glide

import java.util.ArrayList

/**
 * The click handler casts context to Activity, so clicks need an Activity context here.
 */
class MyHistoryViewAdapter(context: Context?, historyModelList: ArrayList<HistoryModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var historyModelList = historyModelList
    var context: Context? = context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated against parent but not attached, because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(context).inflate(R.layout.view_my_history_item, parent, false)
        return ItemHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder: ItemHolder = holder as ItemHolder
        itemHolder.bind(position)

        // The listener is replaced on each bind, so it uses the position from the latest bind of
        // this row.
        holder.itemView.setOnClickListener {
            val intent = Intent(context, DetailActivity::class.java)
            // DetailActivity reads the page under "welvivanModel".
            intent.putExtra("welvivanModel", historyModelList[position].welvivan)
            context?.startActivity(intent)
            (context as Activity).overridePendingTransition(R.anim.slide_right_in_enter, R.anim.slide_right_in_exit)
        }
    }

    override fun getItemCount(): Int {
        return historyModelList.size
    }

    /**
     * Declared inner so that bind can read historyModelList, and unlike the collection row it has
     * no body text.
     */
    private inner class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        var title: TextView = view.findViewById(R.id.my_history_title)
        var image: ImageView = view.findViewById(R.id.my_history_image_view)

        fun bind(position: Int) {
            title.text = historyModelList[position].welvivan.title
            // Glide.with(image) ties the load to the view, so a recycled row's earlier request is
            // replaced by this one.
            Glide.with(image).load(historyModelList[position].welvivan.image).into(image)
        }
    }
}
