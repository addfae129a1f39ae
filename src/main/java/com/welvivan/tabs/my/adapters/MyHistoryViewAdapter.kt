/*
 * Shows one RecyclerView row per HistoryModel, with its title and top image, and opens
 * DetailActivity for the tapped row. onCreateViewHolder inflates the row layout, onBindViewHolder
 * fills it through ItemHolder.bind and sets the click listener, and getItemCount bounds positions
 * by the list size.
 */
package com.welvivan.tabs.my.adapters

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

class MyHistoryViewAdapter(var context: Context?,var historyModelList:ArrayList<HistoryModel>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.view_my_history_item,parent,false)
        return ItemHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var itemHolder = holder as ItemHolder
        itemHolder.bind(position)
        holder.itemView.setOnClickListener {
            val intent = Intent(this.context,DetailActivity::class.java)
            // DetailActivity gets the entry's objectId under the "pageId" extra, the same key the
            // collection adapter uses.
            intent.putExtra("pageId",historyModelList[position].welvivan.objectId)
            context?.startActivity(intent)
            (context as Activity).overridePendingTransition(R.anim.slide_right_in_enter,R.anim.slide_right_in_exit)
        }
    }

    override fun getItemCount() = historyModelList.size

    /**
     * Being inner lets bind read historyModelList straight from the adapter; the view lookups run
     * once per holder, not on every bind.
     */
    private inner class ItemHolder(view: View): RecyclerView.ViewHolder(view){
        var title:TextView = view.findViewById(R.id.my_history_title)
        var image:ImageView = view.findViewById(R.id.my_history_image_view)

        fun bind(position: Int){
            title.text = historyModelList[position].welvivan.title
            // A null topImage passes a null url to Glide.
            Glide.with(image).load(historyModelList[position].welvivan.topImage?.url).into(image)
        }
    }
}
