/*
 * Shows one RecyclerView row per CollectionsWelvivanModel, with its title, body and top image, and
 * opens DetailActivity when a row is tapped. RecyclerView inflates rows through
 * onCreateViewHolder, then onBindViewHolder fills them via ItemHolder.bind and attaches the click
 * listener, while getItemCount caps positions at the list size.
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
import com.welvivan.models.CollectionsWelvivanModel
import com.bumptech.glide.Glide

class MyCollectionViewAdapter(var context: Context?, var collectionModelList:ArrayList<CollectionsWelvivanModel>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing false leaves attaching the row to RecyclerView, which adds it itself.
        val view = LayoutInflater.from(context).inflate(R.layout.view_my_collection_item,parent,false)
        return ItemHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ItemHolder
        itemHolder.bind(position)
        // The listener keeps the position from this bind and reads the list only when the row is
        // tapped.
        holder.itemView.setOnClickListener {
            val intent = Intent(this.context,DetailActivity::class.java)
            // The tapped item's objectId goes to DetailActivity under the "pageId" extra.
            intent.putExtra("pageId",collectionModelList[position].welvivan.objectId)
            context?.startActivity(intent)
            (context as Activity).overridePendingTransition(R.anim.slide_right_in_enter,R.anim.slide_right_in_exit)
        }
    }

    override fun getItemCount() = collectionModelList.size

    private inner class ItemHolder(view: View): RecyclerView.ViewHolder(view){
        var title:TextView = view.findViewById(R.id.my_collection_title)
        var body:TextView = view.findViewById(R.id.my_collection_body)
        var image:ImageView = view.findViewById(R.id.my_collection_image_view)

        fun bind(position: Int){
            title.text = collectionModelList[position].welvivan.title
            // topImage is nullable, so an item without one passes a null url to Glide.
            Glide.with(image).load(collectionModelList[position].welvivan.topImage?.url).into(image)
            body.text = collectionModelList[position].welvivan.body
        }
    }
}
