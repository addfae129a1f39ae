/*
 * Turns a WeChat authorization result into a stored user id for the app. onCreate hands the
 * launching intent to the WeChat SDK, which calls back onReq or onResp. A successful SendAuth
 * response starts a chain of asynchronous requests: exchange the code for a token and openid,
 * fetch the WeChat profile, look up a user by openid, and then either reuse that user or create
 * one, renaming a taken nickname first. Each step starts from the previous step's doOnNext on the
 * main thread, and wechatUserInfo carries the profile between steps. The chain ends in
 * saveLocalAndBack, and any request error ends in loginFailed.
 */
package com.welvivan.wxapi

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import com.welvivan.R
import com.welvivan.common.BaseActivity
import com.welvivan.common.CreateUserInfoResponse
import com.welvivan.common.Global
import com.welvivan.common.Requests
import com.welvivan.common.UserInfoResponse
import com.welvivan.models.WechatLoginTokenModel
import com.welvivan.models.WechatUserInfoModel
import com.welvivan.net.ApiClientManager
import com.welvivan.net.WechatClientManager
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent

import org.json.JSONObject

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class WXEntryActivity : BaseActivity(), IWXAPIEventHandler{

    /**
     * Holds the profile fetched in getUserInfo. userIsExist, userNameIsExist and createNewAcount
     * read its nickname, avatar and openid, and userNameIsExist may rewrite the nickname. It
     * starts as an empty model.
     */
    var wechatUserInfo : WechatUserInfoModel = WechatUserInfoModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wxentry)
        // handleIntent dispatches the intent delivered by WeChat to this activity's onReq or
        // onResp.
        WXAPIFactory.createWXAPI(
            this,
            Global.WECHAT_APP_ID,
            true
        )
            .handleIntent(this.intent, this)
        supportActionBar?.hide()
    }

    override fun onReq(req: BaseReq?) {
        Toast.makeText(this,req.toString(),Toast.LENGTH_SHORT).show()
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    /**
     * Only ERR_OK continues the login, and its response is read as a SendAuth.Resp to get the
     * one-time code. Error codes other than the two listed show nothing.
     */
    override fun onResp(resp: BaseResp?) {
        resp?.let {
            when(it.errCode){
                BaseResp.ErrCode.ERR_OK -> {
                    val code=(it as SendAuth.Resp).code
                    getToken(code)
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> Toast.makeText(this,"用户取消授权操作",Toast.LENGTH_SHORT).show()
                BaseResp.ErrCode.ERR_AUTH_DENIED  -> Toast.makeText(this,"微信拒绝授权",Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun getToken(code: String){

        // Exchanges the code for a token and openid with grant type authorization_code. The
        // request runs on the io scheduler and results arrive on the main thread, so later steps
        // can show toasts and finish the activity.
        WechatClientManager.wechatClient.getWechatToken(Global.WECHAT_APP_ID,"YOUR_WECHAT_APP_SECRET",code,"authorization_code")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {response : WechatLoginTokenModel ->
                response. access_token ?. let { token ->
                    response.openid ?. let {
                        // Runs only when both access_token and openid are non-null; otherwise the
                        // chain stops without a message.
                        getUserInfo(it,token)
                    }
                }

            }
            .doOnError {
                // doOnError runs before the error subscriber, so a failed request shows a toast
                // and closes the screen; the subscribe callbacks only print.
                loginFailed()
            }
            .doOnCompleted {

            }
            .subscribe(
                {response : WechatLoginTokenModel ->
                    print(response)
                },{error: Throwable ->
                    print(error)
                })
    }

    private fun getUserInfo(openId: String, token: String){
        WechatClientManager.wechatClient.getWechatUserInfo(openId,token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {response : WechatUserInfoModel ->
                response.openid?.let {
                    userIsExist(it)
                }
                // Assigned after userIsExist is only started; that request's result is delivered
                // later on the main thread, by which time this profile is in place for it to read.
                wechatUserInfo = response
            }
            .doOnError {
                loginFailed()
            }
            .doOnCompleted {

            }
            .subscribe(
                {response: WechatUserInfoModel ->
                    print(response)
                },{error: Throwable ->
                    print(error)
                })
    }

    private fun userIsExist(openId: String){
        val parm :String = "{\"openId\": \"$openId\"}"
        ApiClientManager.apiClient.getIsUserExist(parm)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {response: UserInfoResponse ->
                if (response.results.size == 0){
                    wechatUserInfo.nickname?.let {
                        userNameIsExist(it)
                    }
                }else{
                    saveLocalAndBack(response.results[0].objectId)
                }
            }
            .doOnError {
                loginFailed()
            }
            .doOnCompleted {

            }
            .subscribe(
                {response: UserInfoResponse ->
                    print(response)
                },{error: Throwable ->
                    print(error)
                })
    }

    private fun createNewAcount(){
        val userInfo: Requests.UserInfoRequest =
            Requests.UserInfoRequest()
        userInfo.name = wechatUserInfo.nickname
        userInfo.user_icon = wechatUserInfo.headimgurl
        userInfo.openId = wechatUserInfo.openid
        userInfo.userObjectId = "android"

        ApiClientManager.apiClient.createUserInfo(userInfo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {response: CreateUserInfoResponse ->
                saveLocalAndBack(response.objectId)
            }
            .doOnError {
                loginFailed()
            }
            .doOnCompleted {

            }
            .subscribe(
                {response: CreateUserInfoResponse ->
                    print(response)
                },{error: Throwable ->
                    print(error)
                })
    }

    // A failed request ends the login here, so the user is not left on this blank screen.
    private fun loginFailed() {
        Toast.makeText(this, "微信登录失败，请重试。", Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * Stores objectId under Global.userInfoKey, closes this activity through super.onBackPressed,
     * then broadcasts BROAD_CAST_WECHAT_LOGIN_FINISH with data=finish so listening screens know
     * the login is done.
     */
    private fun saveLocalAndBack(objectId: String){
        Global.saveData(this, Global.userInfoKey, objectId)
        super.onBackPressed()
        val intent : Intent = Intent(Global.BROAD_CAST_WECHAT_LOGIN_FINISH)
        intent.putExtra("data","finish")
        sendBroadcast(intent)
    }

    fun userNameIsExist(name: String){
        // Built with JSONObject so quotes in the nickname are escaped
        val parm: String = JSONObject().put("name", name).toString()
        ApiClientManager.apiClient.getInfoUserUserNameExist(parm)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {response: UserInfoResponse ->
                if (response.results.size > 0){
                    wechatUserInfo.nickname = wechatUserInfo.nickname + "#" + getRandomString(4)
                }
                createNewAcount()
            }
            .doOnError {
                loginFailed()
            }
            .doOnCompleted {

            }
            .subscribe({response: UserInfoResponse ->
                print(response)
            }, {ex: Throwable ->
                print(ex)
            })
    }

    /**
     * Picks each of length characters independently from digits and lowercase letters. A length of
     * 0 or less gives an empty string because the range is empty.
     */
    fun getRandomString(length : Int) : String {
        val allowedChars = "1234567890zxcvbnmasdfghjklqwertyuiop".toList()
        return (1..length)
            .map { allowedChars.random() }
            .joinToString("")
    }

}
