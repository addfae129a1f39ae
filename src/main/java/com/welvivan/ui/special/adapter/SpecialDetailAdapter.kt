/*
 * Feeds a RecyclerView with a header row taken from one SpecialTopModel and item rows taken from a
 * list of WelvivanModel. getItemViewType, onCreateViewHolder and onBindViewHolder must agree that
 * only position 0 is the header, because the bind step casts each holder back to the type created
 * for that position. Item rows are offset by one, so adapter position p reads list index p - 1.
 * Tapping an item opens DetailActivity with that entry and plays a slide-in transition.
 */
package com.welvivan.ui.special.adapter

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

import java.util.ArrayList

/**
 * Shows specialTopModel as the row at position 0, followed by one row per entry of
 * welvivanModelList.
 */
class SpecialDetailAdapter(
        var context: Context?,
        var specialTopModel: SpecialTopModel,
        var welvivanModelList: ArrayList<WelvivanModel>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * These view-type ids are returned by getItemViewType and compared in onCreateViewHolder, where
   * any value other than TYPE_HEADER gets the item layout.
   */
  companion object{
    const val TYPE_HEADER = 1
    const val TYPE_ITEM = 2
  }

  private inner class ItemViewHolder(view: View): RecyclerView.ViewHolder(view) {
    val title: TextView = view.findViewById(R.id.special_detail_item_title)
    val image: ImageView = view.findViewById(R.id.special_detail_item_image)
    fun bind(position: Int) {
      // Position 1 is the first list entry. For example, position 3 shows welvivanModelList[2],
      // and position 0 never reaches this holder.
      title.text = welvivanModelList[position - 1].title
      Glide.with(image).load(welvivanModelList[position - 1].image).into(image)
    }

  }

  private inner class HeaderHolder(view: View): RecyclerView.ViewHolder(view) {
    val title: TextView = view.findViewById(R.id.special_detail_title)
    val image: ImageView = view.findViewById(R.id.special_detail_image)
    fun bind(position: Int) {
      title.text = specialTopModel.title
      Glide.with(image).load(specialTopModel.image).into(image)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val vh: RecyclerView.ViewHolder
    if (viewType == TYPE_HEADER) {
      val view: View
          = LayoutInflater.from(context).inflate(R.layout.view_special_detail_header, parent, false)
      vh = HeaderHolder(view)
    } else {
      val view: View
          = LayoutInflater.from(context).inflate(R.layout.view_special_detail_item, parent, false)
      vh = ItemViewHolder(view)
    }
    return vh
  }

  // One extra row for the header when there are items
  override fun getItemCount(): Int {
    // Because of this check, an empty list also hides the header: 0 entries give 0 rows, and 4
    // entries give 5 rows.
    return if (welvivanModelList.isEmpty())
      0
    else
      welvivanModelList.size + 1
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // This cast works only because getItemViewType returned TYPE_HEADER for position 0, so
    // onCreateViewHolder built a HeaderHolder.
    if (position == 0) {
      (holder as HeaderHolder).bind(position)
      holder.itemView.setOnClickListener {
        print("")
      }
    } else {
      (holder as ItemViewHolder).bind(position)
      // The lambda captures the position passed to this bind and uses it to index the list when
      // the row is tapped.
      holder.itemView.setOnClickListener {
        val intent: Intent = Intent(context, DetailActivity::class.java)
        // The tapped entry is passed under the key "welvivanModel" as a Serializable extra.
        intent.putExtra("welvivanModel", welvivanModelList[position - 1])
        // context?.startActivity does nothing when context is null. The transition call must come
        // right after startActivity to animate this launch.
        context?.startActivity(intent)
        (context as Activity).overridePendingTransition(R.anim.slide_right_in_enter, R.anim.slide_right_in_exit)
      }
    }
  }

  override fun getItemViewType(position: Int): Int {
    return if (position == 0)
      TYPE_HEADER
    else
      TYPE_ITEM
  }

}
