/*
 * Shows a single-row list whose tap opens the account log-off agreement when the hosting
 * BaseActivity reports a login, and otherwise opens login sliding in from the bottom.
 */
package com.welvivan.tabs.my.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvivan.R
import com.welvivan.common.BaseActivity
import com.welvivan.common.login.LoginActivity
import com.welvivan.tabs.my.safeCenter.LogOffAgreementActivity

/**
 * context must be a BaseActivity, because the click handler casts it to call isLogin and to set
 * transitions.
 */
class SafeCenterAdapter(var context: Context?): RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.safe_center_item, parent, false)
        return ItemHolder(view)
    }

    /**
     * Login state is checked at tap time rather than at bind time, so a login made after binding
     * takes effect on the next tap.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemHolder).bind(position)
        holder.itemView.setOnClickListener {
            if ((context as BaseActivity).isLogin()){
                val intent = Intent(context, LogOffAgreementActivity::class.java)
                context?.startActivity(intent)
                (context as Activity).overridePendingTransition(R.anim.slide_right_in_enter, R.anim.slide_right_in_exit)
            }else {
                val intent = Intent(context, LoginActivity::class.java)
                context?.startActivity(intent)
                (context as Activity).overridePendingTransition(R.anim.slide_bottom_in_enter, R.anim.slide_bottom_out_enter)
            }
        }
    }

    /**
     * There is always exactly one row, so position is always 0.
     */
    override fun getItemCount(): Int {
        return 1
    }

    private inner class ItemHolder(view: View): RecyclerView.ViewHolder(view) {


        /**
         * Nothing is bound; the row shows the inflated layout as it is.
         */
        fun bind(position: Int) {
        }
    }
}
