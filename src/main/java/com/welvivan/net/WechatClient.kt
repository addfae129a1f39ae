/*
 * Declares WeChat's two OAuth steps: trade an authorization code for a token and an openid, then
 * read the user's profile.
 */
package com.welvivan.net

import com.welvivan.models.WechatLoginTokenModel
import com.welvivan.models.WechatUserInfoModel
import retrofit2.http.GET
import retrofit2.http.Query
import rx.Observable

/**
 * 微信开放平台 OAuth 接口
 */
interface WechatClient {
    @GET("sns/oauth2/access_token")
    fun getWechatToken(
        @Query("appid") appid: String,
        @Query("secret") secret: String,
        @Query("code") code: String,
        @Query("grant_type") grantType: String
    ): Observable<WechatLoginTokenModel>

    /**
     * Takes the openid and access_token from getWechatToken's answer.
     */
    @GET("sns/userinfo")
    fun getWechatUserInfo(@Query("openid") openid: String, @Query("access_token") accessToken: String): Observable<WechatUserInfoModel>
}
