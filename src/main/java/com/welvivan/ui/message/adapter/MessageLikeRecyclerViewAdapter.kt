/*
 * Binds DetailCommentModel rows into the same layout and views as
 * MessageCommentRecyclerViewAdapter, filling name, time, avatar and text. A tap opens
 * DetailActivity with that row's welvivan value. The inner holder reads the adapter's commentList
 * at bind time, so any change to that list must match what getItemCount reported.
 */
package com.welvivan.ui.message.adapter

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
import com.welvivan.models.DetailCommentModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

class MessageLikeRecyclerViewAdapter(var context: Context?, var commentList: ArrayList<DetailCommentModel>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.view_message_comment_item, parent, false)
        return CommentItemHolder(view)
    }

    /**
     * The holder cast relies on onCreateViewHolder, which creates only CommentItemHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CommentItemHolder).bind(position)
        // Setting the listener on every bind overwrites the one from the row's previous position.
        // The listener captures that bind's position.
        holder.itemView.setOnClickListener {
            var intent = Intent(context as Activity, DetailActivity::class.java)
            // The extra uses the same key as the comment adapter, so DetailActivity receives both
            // kinds of rows the same way.
            intent.putExtra("welvivanModel", commentList[position].welvivan)
            (context as Activity).startActivity(intent)
            (context as Activity).overridePendingTransition(R.anim.slide_right_in_enter, R.anim.slide_right_in_exit)
        }
    }

    override fun getItemCount(): Int {
        return commentList.size
    }

    private inner class CommentItemHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var image: ImageView = itemView.findViewById(R.id.message_comment_item_icon)
        var userName: TextView = itemView.findViewById(R.id.message_comment_item_name)
        var date: TextView = itemView.findViewById(R.id.message_comment_item_time)
        var content: TextView = itemView.findViewById(R.id.message_comment_item_content)

        fun bind(position: Int) {
            userName.setText(commentList[position].userInfo.name)
            date.setText(commentList[position].createdAt)
            val user_icon = commentList[position].userInfo.user_icon
            // An empty avatar string falls back to the bundled launcher icon. Any other value goes
            // to Glide.
            if (user_icon == "") {
                image.setImageResource(R.mipmap.ic_launcher_round)
            } else {
                // A circle-cropped image replaces any picture left in this recycled view.
                Glide.with(image)
                    .load(user_icon)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(image)
            }
            content.setText(commentList[position].content)
        }
    }
}
