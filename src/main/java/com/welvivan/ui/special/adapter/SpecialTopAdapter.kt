/*
 * Feeds a RecyclerView with a fixed header row at position 0, followed by one row per
 * SpecialTopModel in specialTopList. The header choice in getItemViewType, onCreateViewHolder and
 * onBindViewHolder is keyed to position 0, and the holder casts depend on all three agreeing. No
 * model data is bound into the header layout. Tapping an item row opens SpecialDetailActivity with
 * the tapped SpecialTopModel under the key "specialDetailModel" and plays a slide-in transition.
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
import com.welvivan.models.SpecialTopModel
import com.welvivan.ui.special.SpecialDetailActivity
import com.bumptech.glide.Glide

import java.util.ArrayList

class SpecialTopAdapter(
        var context: Context?,
        var specialTopList: ArrayList<SpecialTopModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  companion object {
    const val TYPE_HEADER = 1
    const val TYPE_ITEM = 2
  }

  // One extra row for the header when there are items
  override fun getItemCount(): Int {
    // Because of this check, an empty list also hides the header: 0 entries give 0 rows, and 3
    // entries give 4 rows.
    return if (specialTopList.isEmpty())
      0
    else
      specialTopList.size + 1
  }

  private inner class SpecialItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    val specialTopImage: ImageView
    val specialTopTitle: TextView

    /**
     * Each holder looks up its views once, when onCreateViewHolder creates it, rather than on
     * every bind.
     */
    init {
      specialTopImage = view.findViewById(R.id.special_top_image)
      specialTopTitle = view.findViewById(R.id.special_top_text)
    }

    fun bind(position: Int) {
      // Adapter position p shows specialTopList[p - 1]. For example, position 1 shows the first
      // entry.
      specialTopTitle.text = specialTopList[position - 1].title
      Glide.with(specialTopImage).load(specialTopList[position - 1].image).into(specialTopImage)
    }
  }

  private inner class HeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(position: Int) {

    }

  }

  /**
   * Any viewType other than TYPE_HEADER gets the item layout and a SpecialItemViewHolder.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val holder: RecyclerView.ViewHolder
    if (viewType == TYPE_HEADER) {
      var holderView: View
          = LayoutInflater.from(context).inflate(R.layout.view_special_top_header, parent, false)
      holder = HeaderHolder(holderView)
    } else {
      val holderView: View
          = LayoutInflater.from(context).inflate(R.layout.view_special_top, parent, false)
      holder = SpecialItemViewHolder(holderView)
    }
    return holder
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (position == 0) {
      (holder as HeaderHolder).bind(position)
      holder.itemView.setOnClickListener {
        print("")
      }
    } else {
      (holder as SpecialItemViewHolder).bind(position)
      holder.itemView.setOnClickListener {
        val intent: Intent = Intent(context, SpecialDetailActivity::class.java)
        // For this putExtra call to compile, SpecialTopModel must match one of the Intent extra
        // types, such as Serializable or Parcelable.
        intent.putExtra("specialDetailModel", specialTopList[position - 1])
        context?.startActivity(intent)
        (context as Activity).overridePendingTransition(R.anim.slide_right_in_enter, R.anim.slide_right_in_exit)
      }
    }
  }

  /**
   * Only position 0 is the header, and this must match the position checks in onBindViewHolder.
   */
  override fun getItemViewType(position: Int): Int {
    return if (position == 0)
      TYPE_HEADER
    else
      TYPE_ITEM
  }

}
