/*
 * Shows a list of comment replies in a RecyclerView. onCreateViewHolder inflates the reply item
 * layout into a CommentItemHolder, whose init looks up the avatar, name, date, content and
 * top-line views once. onBindViewHolder then hands the position to bind(), which reads that entry
 * of commentList. getItemCount reports commentList's size, so every position bind() receives
 * indexes into that list.
 */
package com.welvivan.common.detail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welvivan.R
import com.welvivan.models.DetailCommentModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

class CommentRecyclerViewAdapter(var context: Context?, var commentList: ArrayList<DetailCommentModel>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    //在这个方法中注入我们刚刚创建的item布局，构造成viewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        // attachToRoot is false: parent only supplies layout params, and RecyclerView adds the row
        // itself.
        return CommentItemHolder(inflater.inflate(R.layout.view_comment_reply_item, parent, false))
    }
    //在这个方法中将数据加载到item布局的控件中
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever builds a CommentItemHolder.
        val item = holder as CommentItemHolder
        item.bind(position)
    }
    //item总数
    override fun getItemCount(): Int {
        return commentList.size
    }
    /**
     * Inner class so bind() can read the adapter's commentList.
     */
    private inner class CommentItemHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) { //每个item的最顶层View
        var image: ImageView //图片
        var userName: TextView //名字
        var date: TextView //日期
        var content: TextView //文案
        var topLineView: View //item上方view
        fun bind(position: Int) {
            //绑定item的数据到holder中
            userName.text = commentList.get(position).userInfo.name
            date.text = commentList.get(position).createdAt
            val user_icon: String = commentList.get(position).userInfo.user_icon
            // With no icon URL, the row falls back to the bundled round launcher image; otherwise
            // Glide loads the URL and circle-crops it.
            if (user_icon == "") {
                image.setImageResource(R.mipmap.ic_launcher_round)
            } else {
                Glide.with(image).load(user_icon).apply(
                    RequestOptions.bitmapTransform(
                        CircleCrop())).into(image)
            }
            content.text = commentList.get(position).content
            //第一个item显示上方横线
            if (position == 0) {
                topLineView.visibility = View.VISIBLE;
            } else {
                topLineView.visibility = View.GONE;
            }
        }

        init {
            image = itemView.findViewById(R.id.comment_reply_icon) as ImageView
            userName = itemView.findViewById(R.id.comment_reply_name) as TextView
            date = itemView.findViewById(R.id.comment_reply_date) as TextView
            content = itemView.findViewById(R.id.comment_reply_content) as TextView
            topLineView = itemView.findViewById(R.id.comment_reply_top_line_view) as View
        }
    }
}
