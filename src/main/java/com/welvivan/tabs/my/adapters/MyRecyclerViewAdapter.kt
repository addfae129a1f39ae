/*
 * Builds the fixed eight-row list of the personal page. Row 0 is a header with the user's name and
 * round avatar. Rows 1–7 are menu items with an icon, a title and an arrow, and the last row shows
 * the app version. getItemViewType picks the header or item layout, onCreateViewHolder inflates
 * it, and onBindViewHolder fills the row through the holder's bind and attaches a click listener
 * that opens the matching screen with a slide animation. Row positions are hardcoded in
 * getItemCount, onBindViewHolder and ItemViewHolder.bind, so adding or reordering rows means
 * changing all three together.
 */
package com.welvivan.tabs.my.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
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
import com.welvivan.tabs.my.MyCollectionActivity
import com.welvivan.tabs.my.MyHistoryActivity
import com.welvivan.tabs.my.MyStoryActivity
import com.welvivan.tabs.my.MyUserInfoChangeActivity
import com.welvivan.tabs.my.safeCenter.SafeCenterActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

/**
 * context inflates the rows and is also cast to Activity to start screens and set transitions, so
 * it must be an Activity for any click to work. The userInfoModel reference is fixed at
 * construction and only the header reads it.
 */
class MyRecyclerViewAdapter(val context: Context?, val userInfoModel: UserInfoModel?): RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * View type codes returned by getItemViewType; only TYPE_HEADER is tested explicitly.
     */
    companion object {
        const val TYPE_HEADER = 1//HEAD 类型
        const val TYPE_ITEM = 2//正常 类型
    }


    /**
     * Any viewType other than TYPE_HEADER gets the item layout, so position 0 (type 1) gets a
     * HeaderHolder and positions 1–7 (type 2) get an ItemViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        if (viewType != TYPE_HEADER) {
            val view = LayoutInflater.from(context).inflate(R.layout.view_my_item, parent, false)
            holder = ItemViewHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.view_my_header, parent, false)
            holder = HeaderHolder(view)
        }
        return holder
    }



    /**
     * The casts here depend on getItemViewType: position 0 must be a HeaderHolder and every other
     * position an ItemViewHolder. A listener is set on every bind, which replaces whatever a
     * recycled holder carried from its earlier row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (position) {
            0 /* HeaderHolder */ ->{
                (holder as HeaderHolder).bind(position)
                holder.itemView.setOnClickListener {
                    headerItemsOnClick()
                }
            }
            // Collection and history need a login; without one the tap goes through
            // headerItemsOnClick, which leads to the login screen.
            1 /* 我的收藏 */ -> {
                (holder as ItemViewHolder).bind(position)
                holder.itemView.setOnClickListener {
                    if (isLogin()){
                        val intent = Intent(context, MyCollectionActivity::class.java)
                        context?.startActivity(intent)
                        (context as Activity).overridePendingTransition(R.anim.slide_right_in_enter, R.anim.slide_right_in_exit)
                    }else {
                        headerItemsOnClick()
                    }
                }
            }
            2 /* 浏览历史 */ ->{
                (holder as ItemViewHolder).bind(position)
                holder.itemView.setOnClickListener {
                    if (isLogin()){
                        val intent = Intent(context, MyHistoryActivity::class.java)
                        context?.startActivity(intent)
                        (context as Activity).overridePendingTransition(R.anim.slide_right_in_enter, R.anim.slide_right_in_exit)
                    }else {
                        headerItemsOnClick()
                    }
                }
            }
            // Story, privacy, agreement and safety-center rows open their screens without any
            // login check.
            3 /* 我的故事 */ ->{
                (holder as ItemViewHolder).bind(position)
                holder.itemView.setOnClickListener {
                    val intent = Intent(context, MyStoryActivity::class.java)
                    context?.startActivity(intent)
                    (context as Activity).overridePendingTransition(R.anim.slide_right_in_enter, R.anim.slide_right_in_exit)
                }
            }
            4 /* 隐私条款 */ ->{
                (holder as ItemViewHolder).bind(position)
                holder.itemView.setOnClickListener {
                    val intent = Intent(context, PrivacyActivity::class.java)
                    context?.startActivity(intent)
                    (context as Activity).overridePendingTransition(R.anim.slide_right_in_enter, R.anim.slide_right_in_exit)
                }
            }
            5 /* 用户协议 */ ->{
                (holder as ItemViewHolder).bind(position)
                holder.itemView.setOnClickListener {
                    val intent = Intent(context, AgreementActivity::class.java)
                    context?.startActivity(intent)
                    (context as Activity).overridePendingTransition(R.anim.slide_right_in_enter, R.anim.slide_right_in_exit)
                }
            }
            6 /* 安全中心 */ -> {
                (holder as ItemViewHolder).bind(position)
                holder.itemView.setOnClickListener {
                    val intent = Intent(context, SafeCenterActivity::class.java)
                    context?.startActivity(intent)
                    (context as Activity).overridePendingTransition(R.anim.slide_right_in_enter, R.anim.slide_right_in_exit)
                }
            }
            else ->{
                (holder as ItemViewHolder).bind(position)
                // With eight rows, only position 7 (the version row) reaches this branch. The
                // empty listener overrides any click action left on a recycled item holder, so
                // tapping the version row does nothing.
                holder.itemView.setOnClickListener {

                }
            }
        }
    }


    /**
     * This handler is shared by the header row, its two buttons, and logged-out taps on rows 1 and
     * 2. When logged in it opens user-info editing with a right slide; otherwise it opens login,
     * sliding in from the bottom.
     */
    private fun headerItemsOnClick() {
        if (isLogin()){
            val intent = Intent(context, MyUserInfoChangeActivity::class.java)
            context?.startActivity(intent)
            (context as Activity).overridePendingTransition(R.anim.slide_right_in_enter, R.anim.slide_right_in_exit)
        }else {
            val intent = Intent(context, LoginActivity::class.java)
            context?.startActivity(intent)
            (context as Activity).overridePendingTransition(R.anim.slide_bottom_in_enter, R.anim.slide_bottom_out_enter)
        }
    }

    /**
     * The stored user info is read through Global on every call, so login state follows current
     * storage rather than userInfoModel. Any stored value other than "" counts as logged in.
     */
    private fun isLogin(): Boolean {
        if (Global.getData(Global.userInfoKey) != "") {

            return true
        }
        return false
    }


    /**
     * One header plus seven items gives positions 0 to 7.
     */
    override fun getItemCount(): Int {
        return 8//一共8行
    }

    /**
     * For example, position 0 returns 1 (header), and positions 1 through 7 return 2 (item).
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            TYPE_HEADER
        } else {
            TYPE_ITEM
        }
    }

    inner class HeaderHolder(view: View): RecyclerView.ViewHolder(view){

        /**
         * image and userIcon look up the same id, so both refer to one button: Glide draws the
         * avatar into it, and the click listener below is attached to it.
         */
        var image: ImageButton = view.findViewById(R.id.my_login_button)
        var name: TextView = view.findViewById(R.id.my_name)
        var userIcon: ImageButton = view.findViewById(R.id.my_login_button)
        var penIcon: ImageButton = view.findViewById(R.id.my_login_button_small)
        /**
         * Sets the name from userInfoModel. The avatar is loaded with a circle crop only when
         * user_icon differs from "".
         */
        fun bind (position: Int) {
            name.text = userInfoModel?.name
            if (userInfoModel?.user_icon != ""){
                Glide.with(image)
                    .load(userInfoModel?.user_icon)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(image)
            }
            // The avatar and the pen button route to the same handler as a tap on the header row.
            userIcon.setOnClickListener {
                headerItemsOnClick()
            }
            penIcon.setOnClickListener {
                headerItemsOnClick()
            }
        }

    }

    private inner class ItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        var title: TextView = view.findViewById(R.id.my_item_title)
        var image: ImageView = view.findViewById(R.id.my_item_icon)
        var arrow: ImageView = view.findViewById(R.id.my_arrow_small)
        var line: ImageView = view.findViewById(R.id.my_item_line)

        /**
         * position selects the icon, title and arrow. The arrow is visible for rows 1–6 and gone
         * for row 7. Position 0 has no branch, since this holder is never bound there.
         */
        fun bind(position: Int) {
            when(position) {
                1/* 我的收藏 */ -> {
                    image.setImageResource(R.mipmap.my_collect_light)
                    title.text = "我的收藏"
                    arrow.visibility = View.VISIBLE
                }
                2 /* 浏览历史 */ -> {
                    image.setImageResource(R.mipmap.my_history_light)
                    title.text = "浏览历史"
                    arrow.visibility = View.VISIBLE
                }
                3 /* 我的故事 */ -> {
                    image.setImageResource(R.mipmap.my_story_light)
                    title.text = "去文故事"
                    arrow.visibility = View.VISIBLE
                }
                4 /* 隐私条款 */ -> {
                    image.setImageResource(R.mipmap.my_privacy_light)
                    title.text = "隐私条款"
                    arrow.visibility = View.VISIBLE
                }
                5 /* 用户协议 */ -> {
                    image.setImageResource(R.mipmap.my_agreement_light)
                    title.text = "用户协议"
                    arrow.visibility = View.VISIBLE
                }
                6 /* 安全中心 */ ->{
                    image.setImageResource(R.mipmap.safe_center_light)
                    title.text = "安全中心"
                    arrow.visibility = View.VISIBLE
                }
                // The version row reads this app's own package info with flags 0. The versionName
                // is appended straight after the label with no separator.
                7 /* 版本号 */ ->{
                    try {
                        val packageManager: PackageManager? = context?.packageManager
                        var packageInfo: PackageInfo? = null
                        // The lookup is skipped when context or its PackageManager is absent,
                        // leaving packageInfo and versionName null.
                        if (context != null && packageManager != null){
                            packageInfo = packageManager.getPackageInfo(context.packageName, 0)
                        }
                        val versionName = packageInfo?.versionName
                        image.setImageResource(R.mipmap.my_version_light)
                        title.text = "版本号$versionName"
                        arrow.visibility = View.GONE
                    }catch (e: PackageManager.NameNotFoundException){
                        e.printStackTrace()
                    }

                }
            }
        }

    }

}
