/*
 * Shows the message tab and wires its two rows, likes and comments, to their screens. Each row
 * first checks isLogin(), inherited from BaseFragment. Without a login it opens LoginActivity with
 * a slide-up animation. With a login it opens MessageLikeActivity or MessageCommentActivity with a
 * slide-in-from-right animation. The check runs on every click, so logging in and then tapping
 * again reaches the real screen.
 */
package com.welvivan.tabs.message

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.welvivan.R
import com.welvivan.common.BaseFragment
import com.welvivan.common.login.LoginActivity

class MessageFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_message, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The row leads to the list of the user's liked entries, but only after a login.
        view.findViewById<RelativeLayout>(R.id.message_like_relative_layout).setOnClickListener {
            if (!isLogin()) {
                startActivity(Intent(activity, LoginActivity::class.java))
                // This must run right after startActivity, because it sets the animation for the
                // transition just started.
                activity?.overridePendingTransition(R.anim.slide_bottom_in_enter, R.anim.slide_bottom_out_enter)
            } else {
                val intent = Intent(activity, MessageLikeActivity::class.java)
                activity?.startActivity(intent)
                activity?.overridePendingTransition(
                    R.anim.slide_right_in_enter,
                    R.anim.slide_right_in_exit
                )
            }
        }
        // Works the same as the likes row, but opens the comments screen instead.
        view.findViewById<RelativeLayout>(R.id.message_comment_relative_layout).setOnClickListener {
            if (!isLogin()) {
                startActivity(Intent(activity, LoginActivity::class.java))
                activity?.overridePendingTransition(R.anim.slide_bottom_in_enter, R.anim.slide_bottom_out_enter)
            } else {
                val intent = Intent(activity, MessageCommentActivity::class.java)
                activity?.startActivity(intent)
                activity?.overridePendingTransition(
                    R.anim.slide_right_in_enter,
                    R.anim.slide_right_in_exit
                )
            }
        }

    }


}
