/*
 * Shows the replies under one comment and lets the user like a reply or answer one. initViews
 * builds the presenter and adapter from the "subComments" extra, and only then is the page id
 * handed over, because the presenter must exist first. Adapter taps either forward a like by index
 * or move the reply target by setting the presenter's selectedPosition, which the send step later
 * reads. The presenter reports back through setDataError and onCommentSuccess, and a touch outside
 * the focused text field hides the keyboard.
 */
package com.welvivan.common.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvivan.R
import com.welvivan.common.BaseActivity
import com.welvivan.common.detail.Interactors.CommentReplyInteractor
import com.welvivan.common.detail.adapters.CommentRecyclerViewAdapter
import com.welvivan.common.detail.presenters.CommentReplyPresenter
import com.welvivan.common.login.LoginActivity
import com.welvivan.models.DetailCommentModel
import com.umeng.analytics.MobclickAgent

class CommentReplyActivity : BaseActivity(), CommentReplyPresenterView   {
    private lateinit var adapter: CommentRecyclerViewAdapter
    private lateinit var presenter: CommentReplyPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comment_reply)

        initViews()

        val b = intent.extras

        // A missing extra becomes the string "null", because toString on a null value returns that
        // text.
        presenter.setPageId(b?.get("pageId").toString())
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    private fun initViews() {
        presenter = CommentReplyPresenter(this, CommentReplyInteractor())

        val b = intent.extras
        // The cast throws if the extra is missing or is not this list type, so any caller starting
        // this screen must supply it.
        presenter.setSubComments(b?.get("subComments") as ArrayList<DetailCommentModel>)

        // The adapter is only set when the list is non-null; otherwise the next line throws
        // because the lateinit adapter is still unset.
        presenter.getSubComments()?.let { adapter = CommentRecyclerViewAdapter(this, it) }
        this.findViewById<RecyclerView>(R.id.comment_reply_recyclerView).adapter = adapter

        // Entry 0 is counted as the comment being replied to, so four entries show 回复（3）.
        this.findViewById<TextView>(R.id.comment_reply_title).text = "回复（${presenter.getSubComments()?.size
            ?.minus(1)}）"

        // Until another reply is picked, the hint names the author of entry 0.
        this.findViewById<EditText>(R.id.comment_reply_edit_text).hint = "回复：${presenter.getSubComments()?.get(0)?.userInfo?.name}"

        this.findViewById<ImageButton>(R.id.comment_reply_close_button).setOnClickListener {
            onBackPressed()
        }

        // Fires on a hardware Enter key or the keyboard's Done action; returning false leaves the
        // default editor handling in place.
        this.findViewById<EditText>(R.id.comment_reply_edit_text).setOnEditorActionListener { v, actionId, event ->
            if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {

                val editText = this.findViewById<EditText>(R.id.comment_reply_edit_text)

                // Only a fully empty field is rejected, so text made of spaces is still sent.
                if (editText.text.toString() != "") {
                    sentComment(editText.text.toString())
                } else {
                    showDialog("评论内容不能为空")
                }
            }
            false
        }

        this.adapter.onLikeCommentDetailClick = { index ->
            presenter.likeComment(index)
        }

        // Retargets the reply: the hint shows the chosen author, selectedPosition records the
        // index for sending, and the keyboard is opened on the field.
        this.adapter.onCommentReplyDetailClick = { index ->
            this.findViewById<EditText>(R.id.comment_reply_edit_text).hint = "回复：${presenter.getSubComments()?.get(index)?.userInfo?.name}"

            presenter.selectedPosition = index

            this.findViewById<EditText>(R.id.comment_reply_edit_text).requestFocus()
            val imm: InputMethodManager =
                this.findViewById<EditText>(R.id.comment_reply_edit_text).context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(this.findViewById(R.id.comment_reply_edit_text), 0)
        }
    }

    /**
     * While an EditText has focus, a finger lift or move outside its bounds hides the keyboard;
     * the event is passed on in every case.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        val v: View? = currentFocus

        if (v != null &&
            (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_MOVE) &&
            v is EditText) {

            // Views whose class is in android.webkit are left alone.
            if (v.javaClass.name.startsWith("android.webkit.")) return super.dispatchTouchEvent(ev)

            val sourceCoordinates = IntArray(2)
            v.getLocationOnScreen(sourceCoordinates)

            // This converts the screen point into the parent's coordinates, which
            // left/right/top/bottom use. For example, a view at screen x 100 with left 20 and rawX
            // 150 gives x 70.
            val x = ev.rawX + v.left - sourceCoordinates[0]
            val y = ev.rawY + v.top - sourceCoordinates[1]

            // Edges count as inside, so a point with x equal to left keeps the keyboard open.
            if (x < v.left || x > v.right || y < v.top || y > v.bottom) {
                hideKeyboard(this)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Clearing focus first means the next touch no longer finds the field focused, then the
     * keyboard is hidden through the window's decor view token.
     */
    private fun hideKeyboard(activity: Activity) {

        this.findViewById<EditText>(R.id.comment_reply_edit_text).clearFocus()

        if (activity.window != null) {
            // 隐藏软键盘
            val window = activity.window

            val decorView = window.decorView

            val inputMethodManager = activity
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(
                    decorView.windowToken, 0)
            }
        }
    }

    /**
     * A logged-in user sends the field's current text to selectedPosition; anyone else is sent to
     * LoginActivity, which slides up from the bottom.
     */
    private fun sentComment(comment: String) {
        if (isLogin()) {
            presenter.sentMessage(presenter.selectedPosition, this.findViewById<EditText>(R.id.comment_reply_edit_text).text.toString())
        } else {
            intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)

            overridePendingTransition(
                R.anim.slide_bottom_in_enter,
                R.anim.slide_bottom_out_enter
            )
        }
    }

    private fun hideKeyboard(view: View) {
        val imm: InputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * The slide-down animation plays each time this screen closes, including after
     * onCommentSuccess.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        overridePendingTransition(
            R.anim.slide_bottom_out_enter,
            R.anim.slide_bottom_out_exit
        )
    }

    /**
     * Presenter errors are shown to the user as a dialog.
     */
    override fun setDataError(strError: String) {
        this.showDialog(strError)
    }

    override fun onCommentSuccess() {
        onBackPressed()
    }

    override fun onLikeCommentSuccess() {

    }
}
