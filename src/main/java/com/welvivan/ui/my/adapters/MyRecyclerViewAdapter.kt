/*
 * Builds a fixed seven-row profile screen for a RecyclerView: a header at position 0 and six menu
 * rows below it. getItemViewType marks only position 0 as the header, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder fills each holder by position and attaches a
 * click listener that starts an activity with a slide transition. When the user is not logged in,
 * clicks on the header and on rows 1 and 2 go through headerItemsOnClick, which opens the login
 * screen. Login state is read again from Global storage on every tap, and the header shows the
 * userInfoModel passed at construction.
 */
package com.welvivan.ui.my.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welvivan.R
import com.welvivan.common.Global
import com.welvivan.common.agreement.AgreementActivity
import com.welvivan.common.agreement.PrivacyActivity
import com.welvivan.common.login.LoginActivity
import com.welvivan.models.UserInfoModel
import com.welvivan.ui.my.MyCollectionActivity
import com.welvivan.ui.my.MyHistoryActivity
import com.welvivan.ui.my.MyStoryActivity
import com.welvivan.ui.my.MyUserInfoChangeActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

/**
 * context is used to inflate layouts and, cast to Activity, to start screens and set transitions;
 * userInfoModel is read only by HeaderHolder.
 */
class MyRecyclerViewAdapter(val context: Context?, val userInfoModel: UserInfoModel?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * getItemViewType returns these values and onCreateViewHolder compares against them; any
         * type other than TYPE_HEADER gets the item layout.
         */
        const val TYPE_HEADER = 1
        const val TYPE_ITEM = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder:RecyclerView.ViewHolder
        if (viewType == TYPE_HEADER) {
            val view: View = LayoutInflater.from(context).inflate(R.layout.view_my_header, parent, false)
            holder = HeaderHolder(view)
        }else{
            val view: View = LayoutInflater.from(context).inflate(R.layout.view_my_item, parent, false)
            holder = ItemViewHolder(view)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The position chooses both the holder cast and the click target. The casts hold because
        // getItemViewType gives only position 0 the header type, so a HeaderHolder never reaches a
        // branch that casts to ItemViewHolder.
        when(position){
            0 -> {
                (holder as HeaderHolder).bind(position)
                // The whole header row uses the same handler as the two buttons wired in
                // HeaderHolder.bind.
                holder.itemView.setOnClickListener {
                    headerItemsOnClick()
                }
            }
            1 -> {
                (holder as ItemViewHolder).bind(position)
                holder.itemView.setOnClickListener {
                    // Rows 1 and 2 check login when tapped, not when bound; when logged out they
                    // fall back to the header handler, which then opens LoginActivity.
                    if(isLogin()){
                        val intent = Intent(context, MyCollectionActivity::class.java)
                        context?.startActivity(intent)
                        (context as Activity).overridePendingTransition(R.anim.slide_right_in_enter, R.anim.slide_right_in_exit)
                    }else{
                        headerItemsOnClick()
                    }
                }
            }
            2 -> {
                (holder as ItemViewHolder).bind(position)
                holder.itemView.setOnClickListener {
                    if(isLogin()) {
                        val intent = Intent(context, MyHistoryActivity::class.java)
                        context?.startActivity(intent)
                        (context as Activity).overridePendingTransition(R.anim.slide_right_in_enter, R.anim.slide_right_in_exit)
                    }else{
                        headerItemsOnClick()
                    }
                }
            }
            // Rows 3 to 5 open their screens without any login check.
            3 -> {
                (holder as ItemViewHolder).bind(position)
                holder.itemView.setOnClickListener {
                    val intent = Intent(context, MyStoryActivity::class.java)
                    context?.startActivity(intent)
                    (context as Activity).overridePendingTransition(R.anim.slide_right_in_enter, R.anim.slide_right_in_exit)
                }
            }
            4-> {
                (holder as ItemViewHolder).bind(position)
                holder.itemView.setOnClickListener {
                    val intent = Intent(context, PrivacyActivity::class.java)
                    context?.startActivity(intent)
                    (context as Activity).overridePendingTransition(R.anim.slide_right_in_enter, R.anim.slide_right_in_exit)
                }
            }
            5-> {
                (holder as ItemViewHolder).bind(position)
                holder.itemView.setOnClickListener {
                    val intent = Intent(context, AgreementActivity::class.java)
                    context?.startActivity(intent)
                    (context as Activity).overridePendingTransition(R.anim.slide_right_in_enter, R.anim.slide_right_in_exit)
                }
            }
            else-> {
                (holder as ItemViewHolder).bind(position)
                // Only position 6 reaches this branch while getItemCount returns 7. The empty
                // listener replaces any listener left on a recycled holder, so the version row
                // does nothing when tapped.
                holder.itemView.setOnClickListener {
                }
            }
        }
    }

    /**
     * A logged-in user gets the profile edit screen sliding in from the right; otherwise the login
     * screen opens with the bottom slide animations.
     */
    private fun headerItemsOnClick(){
        if (isLogin()){
            val intent = Intent(context, MyUserInfoChangeActivity::class.java)
            context?.startActivity(intent)
            (context as Activity).overridePendingTransition(R.anim.slide_right_in_enter, R.anim.slide_right_in_exit)
        }else{
            val intent = Intent(context, LoginActivity::class.java)
            context?.startActivity(intent)
            (context as Activity).overridePendingTransition(R.anim.slide_bottom_in_enter, R.anim.slide_bottom_out_enter)
        }
    }

    // Logged in when stored user info is not empty
    private fun isLogin(): Boolean{
        // This runs inside click listeners, so a login finished after binding is picked up on the
        // next tap without rebinding the list.
        return Global.getData(context, Global.userInfoKey) != ""
    }

    override fun getItemCount(): Int {
        // The count is fixed to match positions 0 to 6 in the bind switches; a position above 6
        // would get no icon or title from ItemViewHolder.bind.
        return 7
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return TYPE_HEADER
        }
        return TYPE_ITEM
    }

    /**
     * Sets the icon, title and arrow of a menu row from its position alone; it does not read
     * userInfoModel.
     */
    private inner class ItemViewHolder(val view: View): RecyclerView.ViewHolder(view) {
        var title:TextView = view.findViewById(R.id.my_item_title)
        var image: ImageView = view.findViewById(R.id.my_item_icon)
        var arrow: ImageView = view.findViewById(R.id.my_arrow_small)
        var line: ImageView = view.findViewById(R.id.my_item_line)

        fun bind(position: Int) {
            when(position){
                1->{
                    image.setImageResource(R.mipmap.my_collect_light)
                    title.text = "我的收藏"
                    arrow.visibility = View.VISIBLE
                }
                2->{
                    image.setImageResource(R.mipmap.my_history_light)
                    title.text = "浏览历史"
                    arrow.visibility = View.VISIBLE
                }
                3->{
                    image.setImageResource(R.mipmap.my_story_light)
                    title.text = "去文故事"
                    arrow.visibility = View.VISIBLE
                }
                4->{
                    image.setImageResource(R.mipmap.my_privacy_light)
                    title.text = "隐私条款"
                    arrow.visibility = View.VISIBLE
                }
                5->{
                    image.setImageResource(R.mipmap.my_agreement_light)
                    title.text = "用户协议"
                    arrow.visibility = View.VISIBLE
                }
                6->{
                    try {
                        // Reads the version name from this app's own package info. If
                        // getPackageInfo throws NameNotFoundException, the setters below are
                        // skipped, so the row keeps whatever the view held before.
                        val versionName = context?.packageManager?.getPackageInfo(context?.packageName, 0)?.versionName
                        image.setImageResource(R.mipmap.my_version_light)
                        title.text = "版本号$versionName"
                        // The arrow is hidden here because this row has no click target, unlike
                        // rows 1 to 5.
                        arrow.visibility = View.GONE
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Fills the header from userInfoModel: it shows the name and loads user_icon through Glide
     * with CircleCrop so the avatar is drawn round.
     */
    private inner class HeaderHolder(view: View): RecyclerView.ViewHolder(view) {
        var image: ImageButton = view.findViewById(R.id.my_login_button)
        var name: TextView = view.findViewById(R.id.my_name)
        var userIcon: ImageButton = view.findViewById(R.id.my_login_button)
        var penIcon: ImageButton = view.findViewById(R.id.my_login_button_small)
        fun bind(position: Int) {
            name.text = userInfoModel?.name
            // When user_icon is an empty string, the Glide load is skipped and the button keeps
            // the image from its layout.
            if(userInfoModel?.user_icon != ""){
                Glide.with(image).load(userInfoModel?.user_icon).apply(RequestOptions.bitmapTransform(CircleCrop())).into(image)
            }

            // Both buttons share the row's handler, so tapping the avatar or the small pen icon
            // leads to the same screen as tapping anywhere on the header.
            userIcon.setOnClickListener {
                headerItemsOnClick()
            }

            penIcon.setOnClickListener {
                headerItemsOnClick()
            }
        }
    }


}
