/*
 * Presenter for replying to and liking the entries of one comment thread. The caller must hand in
 * the thread through setSubComments and the page through setPageId before sentMessage or
 * likeComment runs, since both fields are lateinit. Requests go to the interactor with this
 * presenter as the listener. Its callbacks forward failures and finished replies to the view,
 * which onDestroy clears so late callbacks are dropped.
 */
package com.welvivan.common.detail.presenters

import com.welvivan.common.Global
import com.welvivan.common.UpdateDataResponse
import com.welvivan.common.detail.CommentReplyPresenterView
import com.welvivan.common.detail.Interactors.CommentReplyInteractor
import com.welvivan.models.DetailCommentModel

class CommentReplyPresenter(private var commentReplyView: CommentReplyPresenterView?,
                           private val commentReplyInteractor: CommentReplyInteractor) : CommentReplyInteractor.OnFinishedListener {
    private lateinit var pageId: String
    private lateinit var subComments: ArrayList<DetailCommentModel>
    var selectedPosition: Int = 0

    fun setSubComments(subComments: ArrayList<DetailCommentModel>) {
        this.subComments = subComments
    }

    fun getSubComments(): ArrayList<DetailCommentModel> {
        return subComments
    }

    fun setPageId(pageId: String) {
        this.pageId = pageId
    }

    /**
     * The reply is addressed to the author of the entry at position, but the thread id always
     * comes from index 0, which holds the parent comment when the list was built by
     * DetailPresenter.getCommentDetail.
     */
    fun sentMessage (position: Int, content: String){
        commentReplyInteractor.sentComment(this,
            subComments[position].userInfo.objectId,
            Global.userInfo,
            subComments[0].objectId,
            pageId, content)
    }

    fun likeComment(position: Int){
        var like = false

        // like ends true if the current user already appears in likes, so the interactor is asked
        // to switch the like off.
        for(like_user in subComments[position].likes){
            if (like_user == Global.userInfo){
                like = true
            }
        }
        commentReplyInteractor.likeCommentSwitch(this, like, subComments[position].objectId, Global.userInfo)
        // likes follows the toggle, so the next tap on the same entry sends the opposite request
        if (like) subComments[position].likes.remove(Global.userInfo) else subComments[position].likes.add(Global.userInfo)
    }

    fun onDestroy() {
        commentReplyView = null
    }
    override fun onResultFail(strError: String) {
        commentReplyView?.setDataError(strError)
    }

    /**
     * The likes list was already changed when likeComment ran, so success adds nothing here.
     */
    override fun onLikeCommentSuccess(updateDataResponse: UpdateDataResponse) {

    }

    override fun onAddCommentSuccess(updateDataResponse: UpdateDataResponse) {
        commentReplyView?.onCommentSuccess()
    }
}
