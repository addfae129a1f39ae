/*
 * Builds one scrolling detail page from a single WelvivanCloudModel by splitting adapter positions
 * into four bands in a fixed order: one top article, its sub sections, three "more page" cards,
 * then the comments. getItemViewType maps a position to its band, onCreateViewHolder inflates the
 * matching layout, and each holder's bind subtracts the sizes of the earlier bands to index into
 * its own list in the model. Most clicks are passed out through the nullable callback properties,
 * which receive these band-relative indexes. The like button's login check and the comment popup
 * menu are handled here. Login state and user id are read from Global at bind or click time.
 */
package com.welvivan.common.detail.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.welvivan.R
import com.welvivan.common.WelvivanCloudModel
import com.welvivan.common.Global
import com.welvivan.common.login.LoginActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

/**
 * Item counts and view types are recomputed from the model's current list sizes on every call, so
 * after replacing or changing the model the owner must notify the adapter.
 */
class DetailRecyclerViewAdapter(private val context: Context?, var welvivanCloudModel: WelvivanCloudModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type codes returned by getItemViewType; onBindViewHolder compares against the literal
     * values 1 to 3, so renumbering these means changing both places.
     */
    companion object {
        const val TYPE_TOP_CONTENT = 1
        const val TYPE_SUB_CONTENT = 2
        const val TYPE_GET_MORE_CONTENT = 3
        const val TYPE_COMMENT_CONTENT = 4
    }

    /**
     * Set by the owner to react to clicks; each is invoked with ?. so an unset callback makes the
     * click do nothing. The Int arguments are indexes into morePage or comment, not adapter
     * positions.
     */
    var onChangeAChangeClick: (()->Unit)? = null
    var onMorePageItemClick: ((Int) -> Unit)? = null
    var onCommentReplyClick: ((Int)->Unit)? = null
    var onLikeCommentClick: ((Int) -> Unit)? = null

    /**
     * Read from Global on every bind, like isLogin, so a login made after the adapter was built
     * counts.
     */
    val userInfoId get() = Global.getData(Global.userInfoKey).toString()

    /**
     * Example: with 2 sub contents and 5 comments the count is 1 + 2 + 3 + 5 = 11. The three
     * get-more rows are counted even when morePage is empty.
     */
    override fun getItemCount(): Int {
        // top content + sub contents + 3 "get more" rows + comments
        return 1 + welvivanCloudModel.welvivanSub.size + 3 + welvivanCloudModel.comment.size
    }

    /**
     * Any view type other than the first three, including TYPE_COMMENT_CONTENT, gets a comment
     * row.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? =null
        when (viewType) {
            TYPE_TOP_CONTENT -> {
                var view = LayoutInflater.from(context).inflate(R.layout.view_detail_top_content, parent, false)
                viewHolder = TopContentHolder(view)
            }
            TYPE_SUB_CONTENT -> {
                var view = LayoutInflater.from(context).inflate(R.layout.view_detail_top_sub_content, parent, false)
                viewHolder = SubContentHolder(view)
            }
            TYPE_GET_MORE_CONTENT -> {
                var view = LayoutInflater.from(context).inflate(R.layout.view_detail_top_get_more, parent, false)
                viewHolder = GetMoreHolder(view)
            }
            else -> {
                var view = LayoutInflater.from(context).inflate(R.layout.view_detail_comment, parent, false)
                viewHolder = CommentHolder(view)

            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Dispatch uses the same bands as getItemViewType, so each cast matches the holder created
        // for that view type.
        if (getItemViewType(position) == 1) {
            (holder as TopContentHolder).bind(position)
        } else if (getItemViewType(position) == 2) {
            (holder as SubContentHolder).bind(position)

        } else if (getItemViewType(position) == 3){
            (holder as GetMoreHolder).bind(position)

        } else {
            (holder as CommentHolder).bind(position)

        }

    }

    /**
     * Worked example with 2 sub contents: position 0 is top, 1 and 2 are sub content (below 3), 3
     * to 5 are get-more rows (below 6), and 6 onward are comments.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            TYPE_TOP_CONTENT
        } else if(position < 1 + welvivanCloudModel.welvivanSub.size) {
            TYPE_SUB_CONTENT
        } else if (position< 1 + welvivanCloudModel.welvivanSub.size + 3){
            TYPE_GET_MORE_CONTENT
        } else TYPE_COMMENT_CONTENT
    }

    /**
     * An empty string stored under userInfoKey means logged out; any other value counts as logged
     * in.
     */
    fun isLogin(): Boolean {
        return Global.getData(Global.userInfoKey) != ""
    }
    /**
     * Binds the model's single welvivan entry; it only appears at position 0, so bind ignores its
     * position.
     */
    private inner class TopContentHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        var image: ImageView = itemView.findViewById(R.id.detail_top_content_image)
        var title: TextView = itemView.findViewById(R.id.detail_top_content_title)
        var subTitle: TextView = itemView.findViewById(R.id.detail_top_content_subtitle)
        var body: TextView = itemView.findViewById(R.id.detail_top_content_body)

        fun bind(position: Int) {
            Glide.with(image).load(welvivanCloudModel.welvivan.topImage?.url).into(image)
            title.text = welvivanCloudModel.welvivan.title
            // Only an empty subtitle string hides the view.
            if (welvivanCloudModel.welvivan.subtitle?.length == 0)
                subTitle.visibility = View.GONE
            else subTitle.text = welvivanCloudModel.welvivan.subtitle
            body.text = welvivanCloudModel.welvivan.body
        }
    }
    /**
     * Shows one entry of welvivanSub with its image, annotation, optional title and body.
     */
    private inner class SubContentHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        var image: ImageView = itemView.findViewById(R.id.detail_sub_image_view)
        var imageAnnotation: TextView = itemView.findViewById(R.id.detail_sub_annotation)
        var title: TextView = itemView.findViewById(R.id.detail_sub_title)
        var body: TextView = itemView.findViewById(R.id.detail_sub_body)

        fun bind(position: Int) {
            // Position 1 is the first sub content, so subtracting the top row gives the list
            // index; position 3 maps to welvivanSub[2].
            var truePosition = position - 1
            Glide.with(image).load(welvivanCloudModel.welvivanSub[truePosition].image?.url).into(image)
            imageAnnotation.text = welvivanCloudModel.welvivanSub[truePosition].image_annotation
            // Both branches set visibility because a recycled holder keeps the state of its
            // previous item; a null or empty title hides the view.
            if (welvivanCloudModel.welvivanSub[truePosition].title != null&&welvivanCloudModel.welvivanSub[truePosition].title != "" ) {
                title.visibility = View.VISIBLE
                title.text = welvivanCloudModel.welvivanSub[truePosition].title
            }
            else title.visibility = View.GONE
            body.text = welvivanCloudModel.welvivanSub[truePosition].content

        }
    }
    /**
     * Each of the three get-more rows shows one morePage entry; the first row also shows the
     * header and end marker, and the last shows bottomView.
     */
    inner class GetMoreHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.detail_get_more_title1)
        var image: ImageView = itemView.findViewById(R.id.detail_get_more_image1)
        var body: TextView = itemView.findViewById(R.id.detail_get_more_body1)
        var cardView: CardView = itemView.findViewById(R.id.detail_get_more_card_view1)
        var changeButton: ImageButton = itemView.findViewById(R.id.change_a_change)
        var header: RelativeLayout = itemView.findViewById(R.id.detail_get_more_header)
        var theEnd: LinearLayout = itemView.findViewById(R.id.detail_get_more_the_end)
        var bottomView: View = itemView.findViewById(R.id.get_more_bottom)
        fun bind(position: Int) {

            // With 2 sub contents, positions 3, 4 and 5 become indexes 0, 1 and 2.
            var truePosition = position - welvivanCloudModel.welvivanSub.size - 1
            // When morePage is empty, content and click listeners are left unset and only the
            // visibility rules below are applied.
            if (welvivanCloudModel!!.morePage.size != 0) {
                title.text = welvivanCloudModel!!.morePage[truePosition].title
                Glide.with(image).load(welvivanCloudModel!!.morePage[truePosition].topImage?.url).into(image)
                body.text = welvivanCloudModel!!.morePage[truePosition].body
                cardView.setOnClickListener {
                    onMorePageItemClick?.invoke(truePosition)
                }
                changeButton.setOnClickListener { onChangeAChangeClick?.invoke() }
            }
            // Header and end marker appear only on index 0; the else branch resets them on
            // recycled holders.
            if (truePosition == 0) {
                header.visibility = View.VISIBLE
                theEnd.visibility = View.VISIBLE
            } else {
                header.visibility = View.GONE
                theEnd.visibility = View.GONE
            }
            // Index 2 is the last of the three rows, so bottomView shows only there.
            if (truePosition == 2) {
                bottomView.visibility = View.VISIBLE
            } else {
                bottomView.visibility = View.GONE
            }
        }
    }
    /**
     * Renders one top-level comment with its author, date, like state, reply summary and actions.
     */
    inner class CommentHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var image: ImageView = itemView.findViewById(R.id.comment_user_icon)
        var userName: TextView = itemView.findViewById(R.id.detail_comment_user_name)
        var date: TextView = itemView.findViewById(R.id.detail_comment_date)
        var content: TextView = itemView.findViewById(R.id.detail_comment_content)
        var topLayout: RelativeLayout = itemView.findViewById(R.id.detail_comment_top_relative_layout)
        var reCommentButton: Button = itemView.findViewById(R.id.detail_comment_more_re_comment_button)
        var reCommentLinearLayout: LinearLayout = itemView.findViewById(R.id.detail_comment_replay_linearlayout)
        var detailLikeCommentButton: ImageButton = itemView.findViewById(R.id.detail_comment_like)
        var likeCount: TextView = itemView.findViewById(R.id.detail_comment_like_text)
        var replayComment: ImageButton = itemView.findViewById(R.id.detail_comment_comment_button)
        var detailCommentMoreButton: ImageButton = itemView.findViewById(R.id.detail_comment_more_button)

        fun bind(position: Int) {

            // Subtracts the top row, the sub contents and the three get-more rows: with 2 sub
            // contents, position 6 becomes comment index 0.
            var truePosition = position - welvivanCloudModel.welvivanSub.size - 3 - 1
            // topLayout is shown only on the first comment and reset to gone on the others.
            if (truePosition == 0) {
                topLayout.visibility = View.VISIBLE

            } else {
                topLayout.visibility = View.GONE
            }
            val iconUrl = welvivanCloudModel.comment[truePosition].comment.userInfo.user_icon
            // An empty icon URL falls back to the app's round launcher icon; other URLs are loaded
            // with Glide and cropped to a circle.
            if (iconUrl == "") {
                image.setImageResource(R.mipmap.ic_launcher_round)
            } else {
                Glide.with(image).load(iconUrl).apply(RequestOptions.bitmapTransform(
                    CircleCrop()
                )).into(image)
            }
            userName.text = welvivanCloudModel.comment[truePosition].comment.userInfo.name
            date.text = welvivanCloudModel.comment[truePosition].comment.createdAt
            content.text = welvivanCloudModel.comment[truePosition].comment.content
            // The reply button names the author of the first sub comment; with one reply it uses
            // the short text, with more it adds the total count, and with none it is hidden.
            if (welvivanCloudModel.comment[truePosition].subComments.size > 0) {
                val name = welvivanCloudModel.comment[truePosition].subComments[0].userInfo?.name
                if(welvivanCloudModel.comment[truePosition].subComments.size == 1) {
                    val str = "查看 $name 的回复 >"
                    val s = SpannableString(str)

                    // The span starts at index 3 because the text before $name is three characters
                    // long, so it colors just the name; for a name "Ann" it covers indexes 3 up to
                    // 6.
                    s.setSpan(ForegroundColorSpan(Color.parseColor("#769164")), 3, 3 + name!!.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    reCommentButton.setText(s)
                } else {
                    val str = "查看 $name 等人的 ${welvivanCloudModel.comment[truePosition].subComments.size} 条回复 >"
                    val s = SpannableString(str)

                    s.setSpan(ForegroundColorSpan(Color.parseColor("#769164")), 3, 3 + name!!.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    reCommentButton.setText(s)
                }
                reCommentButton.visibility = View.VISIBLE
            } else {
                reCommentButton.visibility = View.GONE
            }

            // The reply button, the comment icon button and the reply area all send the same
            // comment index to onCommentReplyClick.
            reCommentButton.setOnClickListener {
                onCommentReplyClick?.invoke(truePosition)
            }

            replayComment.setOnClickListener {
                onCommentReplyClick?.invoke(truePosition)
            }

            reCommentLinearLayout.setOnClickListener{
                onCommentReplyClick?.invoke(truePosition)
            }
            // The comment counts as liked when the current user's id appears in its likes list;
            // userInfoId is a getter, so it is read again for each entry.
            var likeComment: Boolean = false
            for ( s in welvivanCloudModel.comment[truePosition].comment.likes) {
                if (s == userInfoId)  likeComment = true
            }
            if (likeComment) {
                detailLikeCommentButton.setImageResource(R.mipmap.comment_like)
            } else {
                detailLikeCommentButton.setImageResource(R.mipmap.comment_unlike_light)
            }
            // Logged-out users are sent to LoginActivity with the slide_bottom animations instead
            // of liking; only logged-in users reach onLikeCommentClick.
            detailLikeCommentButton.setOnClickListener {
                if (!isLogin()) {
                    // context is cast to Activity here because overridePendingTransition is an
                    // Activity method.
                    val intent = Intent(context as Activity, LoginActivity::class.java)
                    context.startActivity(intent)
                    (context).overridePendingTransition(R.anim.slide_bottom_in_enter, R.anim.slide_bottom_out_enter)
                } else {
                    onLikeCommentClick?.invoke(truePosition)
                }
            }
            // The count shown is the size of likes, so it changes only after the model's list is
            // updated and the row is rebound.
            likeCount.text = welvivanCloudModel.comment[truePosition].comment.likes.size.toString()

            detailCommentMoreButton.setOnClickListener {
                showPopupMenu(detailCommentMoreButton)
            }
        }

    }

    /**
     * Opens the comment options menu anchored to the tapped button; only action_item1 is handled,
     * by showing a short toast, and other items do nothing.
     */
    internal fun showPopupMenu(btn: ImageButton) {

        val menu = PopupMenu(context, btn)
        menu.inflate(R.menu.detail_comment_popup_menu)
        menu.show()

        // Setting the listener after show() still works because item taps arrive later on the main
        // thread.
        menu.setOnMenuItemClickListener {
            when(it.itemId) {
                R.id.action_item1 -> {
                    Toast.makeText(context,"我们工作人员将会再24小时内处理该信息，谢谢您的监督。",Toast.LENGTH_SHORT).show()

                }
            }
            // Returning true reports every item click as handled, including unmatched ones.
            true

        }
    }

}
