/*
 * Presenter for a page's detail screen. getData asks the interactor for the page's
 * WelvivanCloudModel, and onResultSuccess stores it and hands it to the view. Collection
 * switching, comment likes, new comments, the shuffle of related pages and thread extraction all
 * read that stored model and pageId. After a like or a new comment succeeds, the whole page is
 * fetched again. After a collection change succeeds, only the local flag is flipped and the view
 * is refreshed.
 */
package com.welvivan.common.detail.presenters

import com.welvivan.common.WelvivanCloudModel
import com.welvivan.common.Global
import com.welvivan.common.UpdateDataResponse
import com.welvivan.common.detail.DetailView
import com.welvivan.common.detail.Interactors.DetailInteractor
import com.welvivan.models.WelvivanModel
import com.welvivan.models.DetailCommentModel

class DetailPresenter(private var detailView: DetailView?,
                      private val detailInteractor: DetailInteractor
) : DetailInteractor.OnFinishedListener {
    private lateinit var pageId: String
    lateinit var welvivanCloudModel: WelvivanCloudModel

    fun setPageId(pageId: String) {
        this.pageId = pageId
    }

    fun getPageId(): String {
        return pageId
    }

    fun getData (pageId: String) {
        detailInteractor.requestGetDataAPI(this, pageId)
    }

    fun onDestroy() {
        detailView = null
    }

    /**
     * Reorders morePage in the stored model only; the view is not told, so the caller has to
     * redraw.
     */
    fun onChangeAChange(){
        var morePage = welvivanCloudModel.morePage.toMutableList()
        welvivanCloudModel.morePage = morePage.shuffled() as ArrayList<WelvivanModel>
    }

    /**
     * Sends the current flag, which is the state before the toggle; for example, false is sent and
     * onCollectionSuccess then sets it to true.
     */
    fun pageCollectionSwitch(){
        detailInteractor.sentCollection(this, welvivanCloudModel.colleciton, pageId)
    }

    fun commentLikeSwitch(position: Int){
        // The user id is read from stored data under Global.userInfoKey here, whereas
        // CommentReplyPresenter compares likes against Global.userInfo.
        val userId = Global.getData(Global.userInfoKey)

        var like = false

        for(like_user in welvivanCloudModel.comment[position].comment.likes){
            if (like_user == userId){
                like = true
            }
        }
        // The model is left unchanged; the new like state only appears after onLikeCommentSuccess
        // reloads the page.
        detailInteractor.likeCommentSwitch(this, like, welvivanCloudModel.comment[position].comment.objectId, userId.toString())
    }

    fun sentComment(comment: String){
        val userId = Global.getData(Global.userInfoKey)
        // Empty strings take the places where CommentReplyPresenter.sentMessage passes a reply
        // target and a parent comment id.
        detailInteractor.sentComment(this, "", userId, "", pageId, comment)
    }

    /**
     * Flattens one thread with the top comment at index 0 followed by its replies; a comment with
     * 2 replies gives a list of 3.
     */
    fun getCommentDetail (position: Int): ArrayList<DetailCommentModel> {
        var comment = ArrayList<DetailCommentModel>()
        comment.add(welvivanCloudModel.comment[position].comment)
        comment.addAll(welvivanCloudModel.comment[position].subComments)
        return comment
    }

    /**
     * welvivanCloudModel is lateinit, so the other actions fail until this has run once.
     */
    override fun onResultSuccess(welvivanCloudModel: WelvivanCloudModel) {
        this.welvivanCloudModel = welvivanCloudModel
        detailView?.setData(welvivanCloudModel)
    }

    override fun onCollectionSuccess(updateDataResponse: UpdateDataResponse) {
        this.welvivanCloudModel.colleciton = !this.welvivanCloudModel.colleciton
        detailView?.refreshPage()
    }

    override fun onLikeCommentSuccess(updateDataResponse: UpdateDataResponse) {
        getData(pageId)
    }

    override fun onAddCommentSuccess(updateDataResponse: UpdateDataResponse) {
        getData(pageId)
        detailView?.clearTextView()
    }

    override fun onResultFail(strError: String) {
        detailView?.setDataError(strError)
    }
}
