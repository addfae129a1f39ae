/*
 * Shows one page, chosen by the "pageId" extra, with its comments, and passes loading, commenting,
 * liking and collecting to a DetailPresenter. The presenter reports back through the DetailView
 * methods. init must run before setPageId, because it creates the presenter. onResume then fetches
 * the page each time the screen comes back, for example after LoginActivity or
 * CommentReplyActivity closes. setData builds the adapter once and then only swaps its model. The
 * bottom EditText, dispatchTouchEvent and hideKeyboard together manage comment input and the soft
 * keyboard, and clickDelay guards repeated taps on collecting.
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.welvivan.R
import com.welvivan.common.WelvivanCloudModel
import com.welvivan.common.BaseActivity
import com.welvivan.common.detail.Interactors.DetailInteractor
import com.welvivan.common.detail.adapters.DetailRecyclerViewAdapter
import com.welvivan.common.detail.presenters.DetailPresenter
import com.welvivan.common.login.LoginActivity
import com.umeng.analytics.MobclickAgent

class DetailActivity : BaseActivity(),DetailView {

    private lateinit var presenter: DetailPresenter
    private lateinit var adapter: DetailRecyclerViewAdapter

    override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)
        setContentView(R.layout.activity_detail)
        init()
        // If the extra is absent, the null result becomes the text "null" through toString, and
        // that text is stored as the id.
        presenter.setPageId((intent.extras?.get("pageId").toString()))
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
        // Data is reloaded on every resume, not just on first creation, so changes made in screens
        // opened from here show up on return.
        presenter.getData(presenter.getPageId())
    }

    override fun onPause() {
        super.onPause()
        // Dropping focus here runs the focus listener's else-branch, so the bottom buttons are
        // visible again when the user comes back.
        findViewById<EditText>(R.id.detail_bottom_edittext).clearFocus()
        MobclickAgent.onPause(this)
    }

    override fun onDestroy() {
        // The presenter is told before super.onDestroy, while the activity is still intact.
        presenter.onDestroy()
        super.onDestroy()
    }

    private fun init(){
        presenter= DetailPresenter(this, DetailInteractor())
        findViewById<ImageButton>(R.id.detail_back_button).setOnClickListener{
            this.finish()
            this.overridePendingTransition(R.anim.slide_right_out_enter,R.anim.slide_right_out_exit)
        }
        // While the field has focus, the button row is hidden so the input has the whole bottom
        // bar. A user who is not logged in is also sent to LoginActivity, although the row is
        // hidden either way.
        findViewById<EditText>(R.id.detail_bottom_edittext).setOnFocusChangeListener { _: View, b: Boolean ->
            if(b){
                if(!this.isLogin()){
                    intent= Intent(this,LoginActivity::class.java)
                    startActivity(intent)
                    this.overridePendingTransition(R.anim.slide_bottom_in_enter,R.anim.slide_bottom_out_enter)
                }
                findViewById<LinearLayout>(R.id.detail_bottom_buttons_linearlayout).visibility=LinearLayout.GONE
            }
            else{
                findViewById<LinearLayout>(R.id.detail_bottom_buttons_linearlayout).visibility=LinearLayout.VISIBLE
            }
        }
        findViewById<EditText>(R.id.detail_bottom_edittext).setOnEditorActionListener { _: TextView, actionId: Int, event: KeyEvent?->
            if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                if(findViewById<EditText>(R.id.detail_bottom_edittext).text.toString()==""){
                    showDialog("评论内容不能为空，请重新输入。")
                }
                else{
                    presenter.sentComment(findViewById<EditText>(R.id.detail_bottom_edittext).text.toString())
                }
            }
            // Returning false leaves the action unconsumed, so the default editor handling still
            // runs.
            false
        }
        // Tapping the comment area focuses the field first, so showSoftInput has a focused view to
        // attach the keyboard to.
        findViewById<LinearLayout>(R.id.detail_bottom_comment_layout).setOnClickListener{
            findViewById<EditText>(R.id.detail_bottom_edittext).requestFocus()
            val inputManager = findViewById<EditText>(R.id.detail_bottom_edittext).context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(findViewById<EditText>(R.id.detail_bottom_edittext), 0)
        }
    }

    // Hides the keyboard when a touch lands outside the focused text field
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val view = this@DetailActivity.currentFocus
        if (view != null) {
            // Only release and drag events on a focused EditText are checked. Other touches pass
            // straight through.
            if ((ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_MOVE) && view is EditText) {
                val className = view.javaClass.name
                if (!className.startsWith("android.webkit.")) {
                    val scrcoords = IntArray(2)
                    view.getLocationOnScreen(scrcoords)
                    // Turns screen coordinates into the view's parent coordinates. For example,
                    // left 20, on-screen x 50 and rawX 40 give x = 40 + 20 - 50 = 10. That is
                    // below left, so the touch is outside and the keyboard hides.
                    val x = ev.rawX + view.left - scrcoords[0]
                    val y = ev.rawY + view.top - scrcoords[1]
                    if (x < view.left || x > view.right
                            || y < view.top || y > view.bottom)
                        hideKeyboard(this@DetailActivity)
                }
            }
        }
        // The event is always dispatched normally, whether or not the keyboard was hidden.
        return super.dispatchTouchEvent(ev)
    }

    private fun hideKeyboard(activity: Activity?) {
        // Clearing focus first brings the bottom buttons back through the focus listener.
        findViewById<EditText>(R.id.detail_bottom_edittext).clearFocus()
        if (activity != null && activity.window != null) {
            val window = activity.window
            val decorView = window.decorView
            val inputMethodManager = activity
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (inputMethodManager != null) {
                inputMethodManager
                    .hideSoftInputFromWindow(
                        decorView.windowToken,
                        0
                    )
            }
        }
    }

    /**
     * The presenter calls this after a load. The first call creates the adapter and every later
     * call replaces its model. The callbacks are reassigned on every call, so they always use the
     * latest welvivanCloudModel.
     */
    override fun setData(welvivanCloudModel: WelvivanCloudModel){
        hud.dismiss()
        if(findViewById<RecyclerView>(R.id.detail_recyclerView).adapter==null){
            adapter= DetailRecyclerViewAdapter(this,welvivanCloudModel)
            findViewById<RecyclerView>(R.id.detail_recyclerView).adapter = adapter
        }
        else{
            adapter.welvivanCloudModel = welvivanCloudModel
        }
        adapter.onMorePageItemClick = {
                position: Int ->
            val intent= Intent(this, DetailActivity::class.java)
            intent.putExtra("pageId", welvivanCloudModel.morePage[position].objectId)
            this.startActivity(intent)
            this.overridePendingTransition(R.anim.slide_right_in_enter,R.anim.slide_right_in_exit)
        }
        // The presenter updates its data, and the list is redrawn at once without waiting for a
        // callback.
        adapter.onChangeAChangeClick = {
            presenter.onChangeAChange()
            adapter.notifyDataSetChanged()
        }
        // The loading indicator stays up until refreshPage or setDataError dismisses it.
        adapter.onLikeCommentClick = {position: Int->
            hud.show()
            presenter.commentLikeSwitch(position)
        }
        adapter.onCommentReplyClick = { position: Int ->
            if(!this.isLogin()){
                intent= Intent(this,LoginActivity::class.java)
                startActivity(intent)
                this.overridePendingTransition(R.anim.slide_bottom_in_enter,R.anim.slide_bottom_out_enter)
            }
            else{
                val intent= Intent(this,CommentReplyActivity::class.java)
                intent.putExtra("subComments", presenter.getCommentDetail(position))
                intent.putExtra("pageId",presenter.getPageId())
                this.startActivity(intent)
                this.overridePendingTransition(R.anim.slide_right_in_enter,R.anim.slide_right_in_exit)
            }
        }
        // Counts top-level comments plus all replies. Three comments with 2, 0 and 1 replies give
        // 3 + 3 = 6.
        var commentSum=0
        welvivanCloudModel.comment.forEach{
            commentSum+=(it.subComments.size)
        }
        commentSum+=welvivanCloudModel.comment.size
        findViewById<TextView>(R.id.detail_bottom_comment_textview).text=commentSum.toString()
        // Uses clickDelay, so a second tap within SPACE_TIME does not send a second collection
        // switch.
        findViewById<LinearLayout>(R.id.detail_bottom_collection_layout).clickDelay{
            if(!this.isLogin()){
                intent= Intent(this,LoginActivity::class.java)
                startActivity(intent)
                this.overridePendingTransition(R.anim.slide_bottom_in_enter,R.anim.slide_bottom_out_enter)
            }
            else{
                hud.show()
                presenter.pageCollectionSwitch()
            }
        }
        adapter.notifyDataSetChanged()
        // The collection icon follows presenter.welvivanCloudModel, not the argument passed to
        // setData.
        setupCollection()
    }

    private fun setupCollection(){
        if(presenter.welvivanCloudModel.colleciton){
            findViewById<ImageView>(R.id.detail_bottom_collection_imageview).setImageResource(R.mipmap.my_collect_selected)
        }
        else{
            findViewById<ImageView>(R.id.detail_bottom_collection_imageview).setImageResource(R.mipmap.detail_star_light)
        }
    }

    override fun setDataError(strError:String){
        hud.dismiss()
        Toast.makeText(this,strError,Toast.LENGTH_SHORT).show()
    }

    /**
     * This needs setData to have run already, because it uses the adapter that setData creates.
     */
    override fun refreshPage(){
        adapter.notifyDataSetChanged()
        setupCollection()
        hud.dismiss()
    }

    override fun clearTextView(){
        findViewById<EditText>(R.id.detail_bottom_edittext).setText("")
    }

}

// Ignores repeated clicks on the same view within ViewClickDelay.SPACE_TIME
fun View.clickDelay(clickAction :() -> Unit){
    // Only one hash and one timestamp are kept for all views. Tapping a different view always runs
    // its action and resets the timer. With SPACE_TIME 1000, taps on the same view at 0, 600 and
    // 1200 ms run, are ignored, and run. An ignored tap does not move lastClickTime.
    setOnClickListener {
        if (hashCode() != ViewClickDelay.hash) {
            ViewClickDelay.hash = hashCode()
            ViewClickDelay.lastClickTime = System.currentTimeMillis()
            clickAction()
        } else {
            if (System.currentTimeMillis() - ViewClickDelay.lastClickTime > ViewClickDelay.SPACE_TIME) {
                ViewClickDelay.lastClickTime = System.currentTimeMillis()
                clickAction()
            }
        }
    }
}
