/*
 * Shows one detail screen as a single RecyclerView list. The list has one top row built from
 * welvivanModel, one row per sub-content entry, one get-more row with three related items, and
 * then one row per top-level comment. getItemViewType and onBindViewHolder work out the row kind
 * from the position using the same offsets, and CommentHolder subtracts those offsets to find its
 * index in detailComment. Callers supply data through addWelvivanSubList, addWelvivanGetMoreList
 * and addCommentList, and each of these refreshes every row. The like button sends a request
 * through ApiClientManager and, on each emitted response, updates the comment's local likes list
 * and refreshes again.
 */
package com.welvivan.common.detail.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.welvivan.R
import com.welvivan.common.Global
import com.welvivan.common.Requests
import com.welvivan.common.detail.CommentReplyActivity
import com.welvivan.common.detail.DetailActivity
import com.welvivan.common.login.LoginActivity
import com.welvivan.models.WelvivanModel
import com.welvivan.models.WelvivanSubModel
import com.welvivan.models.DetailCommentModel
import com.welvivan.net.ApiClientManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions


import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * context is cast to Activity inside the click handlers and goReplyActivity, so it must be an
 * Activity by the time those run. welvivanModel is the item this screen shows and the one the
 * get-more list filters out.
 */
class DetailRecyclerViewAdapter (private val context: Context?, var welvivanModel: WelvivanModel): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * Occupies positions 1 through size, right after the top row; addWelvivanSubList replaces it
   * wholesale.
   */
  var welvivanSubModelList = ArrayList<WelvivanSubModel>()
  /**
   * Reordered in place by the change button, so the get-more row reads a different three entries
   * after each press.
   */
  var welvivanGetMoreList = ArrayList<WelvivanModel>()
  /**
   * detailComment gets one row per entry. detailReComment gets no rows and only feeds the reply
   * summary on its parent comment. addCommentList appends to both and never clears them.
   */
  var detailComment = ArrayList<DetailCommentModel>()
  var detailReComment = ArrayList<DetailCommentModel>()
  /**
   * Both of these are row counts used in the position offsets, not view type ids, even though each
   * equals 1.
   */
  private val HEADTER_ITEM = 1
  private val GET_MORE_ITEM = 1
  /**
   * Read and converted to a string once, at construction. The like checks and like requests keep
   * using this value unless the field is reassigned.
   */
  var userInfoId: String = Global.getData(context, Global.userInfoKey).toString()

  /**
   * Returned by getItemViewType; onCreateViewHolder sends any type other than the first three to
   * the comment layout.
   */
  companion object {
    const val TYPE_TOP_CONTENT = 1
    const val TYPE_SUB_CONTENT = 2
    const val TYPE_GET_MORE_CONTENT = 3
    const val TYPE_COMMENT_CONTENT = 4
  }

  /**
   * Binds the single header row from welvivanModel; the position argument is not used.
   */
  private inner class TopContentHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    var image: ImageView
    var title: TextView
    var subTitle: TextView
    var body: TextView

    fun bind(position: Int) {
      Glide.with(image).load(welvivanModel.image).into(image)
      title.text = welvivanModel.title
      // A null subtitle makes null compare with 0, which is false, so it takes the else branch and
      // its text is set to null.
      if (welvivanModel.subtitle?.length == 0) {
        subTitle.visibility = View.GONE
      } else {
        subTitle.text = welvivanModel.subtitle
      }
      body.text = welvivanModel.body
    }
    init {
      image = itemView.findViewById(R.id.detail_top_content_image)
      title = itemView.findViewById(R.id.detail_top_content_title)
      subTitle = itemView.findViewById(R.id.detail_top_content_subtitle)
      body = itemView.findViewById(R.id.detail_top_content_body)
    }
  }
  /**
   * The sub list index is position - 1 because row 0 is the top row, so position 1 reads entry 0.
   */
  private inner class SubContentHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    var image: ImageView
    var imageAnnotation: TextView
    var title: TextView
    var body: TextView
    fun bind(position: Int) {
      Glide.with(image).load(welvivanSubModelList[position - 1].image?.url).into(image)
      imageAnnotation.text = welvivanSubModelList[position - 1].image_annotation
      // Visibility is set on both branches because a recycled holder may still carry the state of
      // an earlier entry.
      if (welvivanSubModelList[position - 1].title == null || welvivanSubModelList[position - 1].title == "") {
        title.visibility = View.GONE
      } else {
        title.visibility = View.VISIBLE
        title.text = welvivanSubModelList[position - 1].title
      }
      body.text = welvivanSubModelList[position - 1].content
    }
    init {
      image = itemView.findViewById(R.id.detail_sub_image_view)
      imageAnnotation = itemView.findViewById(R.id.detail_sub_annotation)
      title = itemView.findViewById(R.id.detail_sub_title)
      body = itemView.findViewById(R.id.detail_sub_body)
    }
  }

  private inner class GetMoreHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    var title1: TextView
    var title2: TextView
    var title3: TextView
    var image1: ImageView
    var image2: ImageView
    var image3: ImageView
    var body1: TextView
    var body2: TextView
    var body3: TextView
    var cardView1: CardView
    var cardView2: CardView
    var cardView3: CardView

    var changeButton: ImageButton
    fun bind(position: Int) {
      // Indices 0 to 2 are read, so a list of fewer than three entries leaves the row unfilled.
      if (welvivanGetMoreList.size >= 3) {
        title1.setText(welvivanGetMoreList[0].title)
        Glide.with(image1).load(welvivanGetMoreList[0].image).into(image1)
        body1.setText(welvivanGetMoreList[0].body)
        title2.setText(welvivanGetMoreList[1].title)
        Glide.with(image2).load(welvivanGetMoreList[1].image).into(image2)
        body2.setText(welvivanGetMoreList[1].body)
        title3.setText(welvivanGetMoreList[2].title)
        Glide.with(image3).load(welvivanGetMoreList[2].image).into(image3)
        body3.setText(welvivanGetMoreList[2].body)
        // Each card opens a new DetailActivity with its entry as the "welvivanModel" extra, and
        // the listener reads the list at click time.
        cardView1.setOnClickListener {
          val intent = Intent(context, DetailActivity::class.java)
          intent.putExtra("welvivanModel", welvivanGetMoreList[0])
          context?.startActivity(intent)
          (context as Activity).overridePendingTransition(R.anim.slide_right_in_enter, R.anim.slide_right_in_exit)
        }
        cardView2.setOnClickListener {
          val intent = Intent(context, DetailActivity::class.java)
          intent.putExtra("welvivanModel", welvivanGetMoreList[1])
          context?.startActivity(intent)
          (context as Activity).overridePendingTransition(R.anim.slide_right_in_enter, R.anim.slide_right_in_exit)
        }
        cardView3.setOnClickListener {
          val intent = Intent(context, DetailActivity::class.java)
          intent.putExtra("welvivanModel", welvivanGetMoreList[2])
          context?.startActivity(intent)
          (context as Activity).overridePendingTransition(R.anim.slide_right_in_enter, R.anim.slide_right_in_exit)
        }
        // Moves the three shown entries to the end of the list
        changeButton.setOnClickListener {
          // All three entries are taken before removing because each removeAt(0) shifts the rest
          // down. For example, [A,B,C,D,E] becomes [D,E,A,B,C], so the next bind shows D, E, A.
          val welvivanModel1 = welvivanGetMoreList[0]
          val welvivanModel2 = welvivanGetMoreList[1]
          val welvivanModel3 = welvivanGetMoreList[2]
          welvivanGetMoreList.removeAt(0)
          welvivanGetMoreList.removeAt(0)
          welvivanGetMoreList.removeAt(0)
          welvivanGetMoreList.add(welvivanModel1)
          welvivanGetMoreList.add(welvivanModel2)
          welvivanGetMoreList.add(welvivanModel3)
          // Rebinds every row so this holder reads the new first three entries.
          notifyDataSetChanged()
        }
      }
    }

    init {
      title1 = itemView.findViewById(R.id.detail_get_more_title1)
      title2 = itemView.findViewById(R.id.detail_get_more_title2)
      title3 = itemView.findViewById(R.id.detail_get_more_title3)
      image1 = itemView.findViewById(R.id.detail_get_more_image1)
      image2 = itemView.findViewById(R.id.detail_get_more_image2)
      image3 = itemView.findViewById(R.id.detail_get_more_image3)
      body1 = itemView.findViewById(R.id.detail_get_more_body1)
      body2 = itemView.findViewById(R.id.detail_get_more_body2)
      body3 = itemView.findViewById(R.id.detail_get_more_body3)
      cardView1 = itemView.findViewById(R.id.detail_get_more_card_view1)
      cardView2 = itemView.findViewById(R.id.detail_get_more_card_view2)
      cardView3 = itemView.findViewById(R.id.detail_get_more_card_view3)
      changeButton = itemView.findViewById(R.id.change_a_change)
    }
  }

  private inner class CommentHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    var image: ImageView
    var userName: TextView
    var date: TextView
    var content: TextView
    var topLayout: RelativeLayout
    var reCommentButton: Button
    var detailLikeCommentButton: ImageButton
    var likeCount: TextView
    var replayComment: ImageButton


    @SuppressLint("SetTextI18n")
    fun bind(position: Int) {
      // The offset counts the top row, the sub rows and the get-more row. With two sub entries the
      // offset is 1+2+1=4, so position 4 reads comment 0 and position 6 reads comment 2.
      val commentIndex = position - (HEADTER_ITEM + welvivanSubModelList.size + GET_MORE_ITEM)
      // Only the first comment row shows topLayout. It is set both ways because holders are reused
      // across positions.
      if (commentIndex == 0) {
        topLayout.visibility = View.VISIBLE
      } else {
        topLayout.visibility = View.GONE
      }

      val user_icon = detailComment[commentIndex].userInfo.user_icon
      // An icon value equal to "" falls back to the launcher icon; any other value is loaded with
      // a circle crop.
      if (user_icon == "") {
        image.setImageResource(R.mipmap.ic_launcher_round)
      } else {
        Glide.with(image).load(user_icon).apply(RequestOptions.bitmapTransform(CircleCrop())).into(image)
      }
      userName.text = detailComment[commentIndex].userInfo.name
      date.text = detailComment[commentIndex].createdAt
      content.text = detailComment[commentIndex].content

      // Each bind scans all of detailReComment and keeps the replies whose reply.objectId matches
      // this comment's objectId.
      val commentList = arrayListOf<DetailCommentModel>()
      for (r in detailReComment) {
        val reCommentId = r.reply?.objectId
        if (reCommentId == detailComment[commentIndex].objectId) {
          commentList.add(r)
        }
      }

      if (commentList.size > 0) {

        // The summary names only the first matching reply's author and adds the count when there
        // is more than one reply.
        val userName = commentList[0].userInfo?.name
        if (commentList.size == 1) {
          val replyCommentString = SpannableString("查看 $userName 的回复 >")
          // The span starts at 3, which skips the two leading characters and the space. For
          // example, the name "Li" is coloured over characters 3 to 5.
          replyCommentString.setSpan(ForegroundColorSpan(Color.parseColor("#769164")), 3, 3 + userName!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
          reCommentButton.text = replyCommentString
        } else {
          val replyCommentString = SpannableString("查看 $userName 等人的 ${commentList.size} 条回复 >")
          replyCommentString.setSpan(ForegroundColorSpan(Color.parseColor("#769164")), 3, 3 + userName!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
          reCommentButton.text = replyCommentString
        }
        reCommentButton.visibility = View.VISIBLE
      } else {
        reCommentButton.visibility = View.GONE
      }
      // The listener is attached even when the button is hidden, so it stays in place for reused
      // rows that later show the button.
      reCommentButton.setOnClickListener { goReplyActivity(commentIndex) }

      // isLike becomes true when userInfoId appears in this comment's likes. The click listener
      // below captures this value, so the state at bind time decides between like and unlike until
      // the next rebind.
      var isLike = false
      for (e in detailComment[commentIndex].likes) {
        if (e == userInfoId) {
          isLike = true
        }
      }
      if (isLike) {
        detailLikeCommentButton.setImageResource(R.mipmap.comment_like)
      } else {
        detailLikeCommentButton.setImageResource(R.mipmap.comment_unlike_light)
      }

      replayComment.setOnClickListener {
        goReplyActivity(commentIndex)
      }

      // A user who is not logged in is sent to LoginActivity and no request is made.
      detailLikeCommentButton.setOnClickListener {
        if (!isLogin()) {
          val nextIntent = Intent(context as Activity, LoginActivity::class.java)
          context.startActivity(nextIntent)
          (context as Activity).overridePendingTransition(R.anim.slide_bottom_in_enter, R.anim.slide_bottom_out_enter)
        } else {
          if (isLike) {
            unlikeComment(detailComment[commentIndex].objectId, commentIndex)
          } else {
            likeComment(detailComment[commentIndex].objectId, commentIndex)
          }
        }
      }
      // Shows the size of the local likes list, which likeComment and unlikeComment change before
      // they refresh.
      likeCount.text = detailComment[commentIndex].likes.size.toString()
    }

    init {
      image = itemView.findViewById(R.id.comment_user_icon)
      userName = itemView.findViewById(R.id.detail_comment_user_name)
      date = itemView.findViewById(R.id.detail_comment_date)
      content = itemView.findViewById(R.id.detail_comment_content)
      topLayout = itemView.findViewById(R.id.detail_comment_top_relative_layout)
      reCommentButton = itemView.findViewById(R.id.detail_comment_more_re_comment_button)
      detailLikeCommentButton = itemView.findViewById(R.id.detail_comment_like)
      likeCount = itemView.findViewById(R.id.detail_comment_like_text)
      replayComment = itemView.findViewById(R.id.detail_comment_comment_button)
    }
  }

  /**
   * Creates the holder class that matches the type from getItemViewType. onBindViewHolder later
   * casts to that class, so the two mappings must stay paired.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val holder: RecyclerView.ViewHolder
    when (viewType) {
      TYPE_TOP_CONTENT -> {
        val itemView = LayoutInflater.from(context).inflate(R.layout.view_detail_top_content, parent, false)
        holder = TopContentHolder(itemView)
      }
      TYPE_SUB_CONTENT -> {
        val itemView = LayoutInflater.from(context).inflate(R.layout.view_detail_top_sub_content, parent, false)
        holder = SubContentHolder(itemView)
      }
      TYPE_GET_MORE_CONTENT -> {
        val itemView = LayoutInflater.from(context).inflate(R.layout.view_detail_top_get_more, parent, false)
        holder = GetMoreHolder(itemView)
      }
      else -> {
        val itemView = LayoutInflater.from(context).inflate(R.layout.view_detail_comment, parent, false)
        holder = CommentHolder(itemView)
      }
    }
    return holder
  }

  /**
   * Passes the shown model, the comment's objectId as "reply" and the whole comment as "commenter"
   * to CommentReplyActivity.
   */
  private fun goReplyActivity(commentIndex: Int) {
    val intent = Intent(context, CommentReplyActivity::class.java)
    intent.putExtra("welvivanModel", welvivanModel)
    intent.putExtra("reply", detailComment[commentIndex].objectId)
    intent.putExtra("commenter", detailComment[commentIndex])
    context?.startActivity(intent)
    (context as Activity).overridePendingTransition(R.anim.slide_bottom_in_enter, R.anim.slide_bottom_out_enter)
  }

  /**
   * Uses the same thresholds as getItemViewType so each cast matches the holder built for that
   * position. With two sub entries, row 0 is the top row, rows 1 and 2 are sub rows, row 3 is the
   * get-more row and rows 4 and up are comments.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when {
      position == 0 -> {
        holder as TopContentHolder
        holder.bind(position)
      }
      position < HEADTER_ITEM + welvivanSubModelList.size -> {
        holder as SubContentHolder
        holder.bind(position)
      }
      position < HEADTER_ITEM + welvivanSubModelList.size + GET_MORE_ITEM -> {
        holder as GetMoreHolder
        holder.bind(position)
      }
      else -> {
        holder as CommentHolder
        holder.bind(position)
      }
    }
  }

  /**
   * For example, two sub entries and five comments give 1+2+1+5=9 rows; replies add no rows.
   */
  override fun getItemCount(): Int {
    // The get-more row is always counted, as getItemViewType and the comment offsets reserve it.
    return HEADTER_ITEM + welvivanSubModelList.size + GET_MORE_ITEM + detailComment.size
  }

  /**
   * With an empty sub list the second threshold equals 1, so position 1 is the get-more row.
   */
  override fun getItemViewType(position: Int): Int {
    return when {
      position == 0 -> {
        TYPE_TOP_CONTENT
      }
      position < HEADTER_ITEM + welvivanSubModelList.size -> {
        TYPE_SUB_CONTENT
      }
      position < HEADTER_ITEM + welvivanSubModelList.size + GET_MORE_ITEM -> {
        TYPE_GET_MORE_CONTENT
      }
      else -> {
        TYPE_COMMENT_CONTENT
      }
    }
  }

  /**
   * Keeps the caller's list object itself rather than a new list, then refreshes every row.
   */
  fun addWelvivanSubList(welvivanSubModelList: ArrayList<WelvivanSubModel>) {
    this.welvivanSubModelList = welvivanSubModelList
    notifyDataSetChanged()
  }

  /**
   * Builds a new list without the entry whose objectId matches the shown model, so the current
   * item is never suggested in this list.
   */
  fun addWelvivanGetMoreList(welvivanGetMoreList: ArrayList<WelvivanModel>) {
    val newWelvivanModel = arrayListOf<WelvivanModel>()
    for (e in welvivanGetMoreList) {
      if (e.objectId != welvivanModel.objectId) {
        newWelvivanModel.add(e)
      }
    }
    this.welvivanGetMoreList = newWelvivanModel
    notifyDataSetChanged()
  }

  /**
   * An entry goes to detailComment only when its reply's objectId and content both equal "".
   * Anything else goes to detailReComment, including a null reply, because null differs from "".
   */
  fun addCommentList(detailCommentList: ArrayList<DetailCommentModel>) {
    for (e in detailCommentList) {
      if (e.reply?.objectId != "" || e.reply?.content != "") {
        detailReComment.add(e)
      } else {
        detailComment.add(e)
      }
    }
    notifyDataSetChanged()
  }

  /**
   * The request body carries userInfoId in likes.objects. The doOnNext step runs on the main
   * thread because of observeOn, and it adds the id locally before rebinding. An error is only
   * printed, so the local likes stay as they were.
   */
  fun likeComment(commentObjectId: String, commentModelIndex: Int) {
    val requestBody = Requests.LikeCommentRequest()
    requestBody.likes.objects.add(userInfoId)
    ApiClientManager.apiClient.likeComment(commentObjectId, requestBody)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext {
        detailComment[commentModelIndex].likes.add(userInfoId)
        notifyDataSetChanged()
      }
      .doOnError {
      }
      .doOnCompleted {
      }
      .subscribe(
        { result -> print(result) },
        { error -> print(error) }
      )
  }

  /**
   * Mirrors likeComment but calls removeComment with a RemoveCommentRequest and takes userInfoId
   * out of the local likes list on each emitted response.
   */
  fun unlikeComment(commentObjectId: String, commentModelIndex: Int) {
    val requestBody = Requests.RemoveCommentRequest()
    requestBody.likes.objects.add(userInfoId)
    ApiClientManager.apiClient.removeComment(commentObjectId, requestBody)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext {
        detailComment[commentModelIndex].likes.remove(userInfoId)
        notifyDataSetChanged()
      }
      .doOnError {
      }
      .doOnCompleted {
      }
      .subscribe(
        { result -> print(result) },
        { error -> print(error) }
      )
  }

  /**
   * Reads the stored user info again on each call, unlike userInfoId. It counts as logged in
   * whenever that value is not equal to "".
   */
  fun isLogin(): Boolean {
    val usr = Global.getData(context, Global.userInfoKey)
    return usr != ""
  }
}
