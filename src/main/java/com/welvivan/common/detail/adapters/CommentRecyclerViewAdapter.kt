/*
 * Shows a list of comment replies, each row with an avatar, name, date, like count and reply
 * button. The adapter inflates one layout for every row, and the inner holder fills it from
 * commentList by position. Row 0 is shown as the root comment, with plain text and the full bottom
 * line; each later row gets a reply prefix with the target name coloured, and the half line. Reply
 * and like taps are passed out by position through the two nullable callback properties set by the
 * owner; a like tap also updates the icon and count on screen before calling out.
 */
package com.welvivan.common.detail.adapters

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welvivan.R
import com.welvivan.common.Global
import com.welvivan.models.DetailCommentModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

class CommentRecyclerViewAdapter(var context: Context?, var commentList: ArrayList<DetailCommentModel>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the adapter position of the tapped row; while null, taps only change the row
     * locally or do nothing.
     */
    var onCommentReplyDetailClick: ((Int) -> Unit)? = null
    var onLikeCommentDetailClick: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.view_comment_reply_item, parent, false)
        return CommentItemHolder(view)
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns CommentItemHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CommentItemHolder).bind(position)
    }

    override fun getItemCount(): Int {
        return commentList.size
    }

    inner class CommentItemHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var image: ImageView = itemView.findViewById(R.id.comment_reply_icon)
        var userName: TextView = itemView.findViewById(R.id.comment_reply_name)
        var date: TextView = itemView.findViewById(R.id.comment_reply_date)
        var commentLikeButton: ImageButton = itemView.findViewById(R.id.comment_detail_reply_like)
        var commentReplyButton: ImageButton = itemView.findViewById(R.id.comment_detail_reply__button)
        var commentLikeCount: TextView = itemView.findViewById(R.id.comment_detail_like_text)
        var content: TextView = itemView.findViewById(R.id.comment_reply_content)
        var bottomLineView: View = itemView.findViewById<View>(R.id.comment_reply_bottom_line_view)
        var bottomHalfLineView: View = itemView.findViewById<View>(R.id.comment_reply_bottom_half_line_view)

        fun bind(position: Int) {
            userName.text = commentList[position].userInfo.name
            val userIcon = commentList[position].userInfo.user_icon
            // An empty icon string falls back to the launcher icon; any other value is loaded by
            // Glide and cropped to a circle.
            if(userIcon == "") {
                image.setImageResource(R.mipmap.ic_launcher_round)
            } else {
                Glide.with(image).load(userIcon)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(image)
            }
            if(position == 0) {
                content.text = commentList[position].content
            } else {
                val targetName = commentList[position].targetUserInfo.name
                val commentContent = commentList[position].content
                // The text starts with two characters, a space, then "@", so the span runs from
                // index 3 to 5 plus the name length; for the name "Ann" that is [3, 8), covering
                // "@ Ann".
                var spannable = SpannableString( "回复 @ ${targetName} : ${commentContent}")
                // Highlight the "@ name" part
                spannable.setSpan(ForegroundColorSpan(Color.parseColor("#769164")), 3, 5+targetName.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                content.text = spannable
            }
            date.text = commentList[position].createdAt
            // Row 0 gets the full-width divider and later rows the half divider, so the root
            // comment stands apart from its replies.
            if(position == 0) {
                bottomLineView.visibility = View.VISIBLE
                bottomHalfLineView.visibility = View.GONE
            } else {
                bottomLineView.visibility = View.GONE
                bottomHalfLineView.visibility = View.VISIBLE
            }
            commentReplyButton.setOnClickListener {
                // The position is captured when the row is bound, so the callback reports that
                // value even if the list changes before the tap.
                onCommentReplyDetailClick?.invoke(position)
            }
            // The row counts as liked when any entry in likes equals Global.userInfo; an empty
            // list leaves it unliked.
            var isLike = false
            for (like in commentList[position].likes) {
                isLike = isLike || like == Global.userInfo
            }
            commentLikeCount.text = commentList[position].likes.size.toString()
            if(isLike) {
                commentLikeButton.setImageResource(R.mipmap.comment_like)
            } else {
                commentLikeButton.setImageResource(R.mipmap.comment_unlike_light)
            }
            // The tap parses the count text shown on screen, adds or subtracts one, and flips the
            // captured isLike. commentList is not changed here, so a later rebind recomputes both
            // from likes.
            commentLikeButton.setOnClickListener {
                if(isLike) {
                    commentLikeButton.setImageResource(R.mipmap.comment_unlike_light)
                    commentLikeCount.text = (commentLikeCount.text.toString().toInt() - 1).toString()
                } else {
                    commentLikeButton.setImageResource(R.mipmap.comment_like)
                    commentLikeCount.text = (commentLikeCount.text.toString().toInt() + 1).toString()
                }
                isLike = !isLike
                onLikeCommentDetailClick?.invoke(position)
            }
        }
    }
}
