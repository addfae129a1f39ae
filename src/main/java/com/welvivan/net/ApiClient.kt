/*
 * Declares the backend's REST calls for Retrofit. ApiClientManager builds the implementation with
 * Gson conversion and RxJava 1 Observables, so each method returns an Observable that sends its
 * request when subscribed. Table reads go to classes/<table> and take their filter as a where JSON
 * string, plus order, include, limit and skip values; all of these are passed as strings and
 * encoded by Retrofit. Writes send a Requests body that Gson serializes to JSON, and updates
 * address a single row through the objectId path segment.
 */
package com.welvivan.net

import com.welvivan.common.CollectionsWelvivanResponse
import com.welvivan.common.CommentResponse
import com.welvivan.common.CreateUserInfoResponse
import com.welvivan.common.HistoryResponse
import com.welvivan.common.RegisterPhoneUserResponse
import com.welvivan.common.Requests
import com.welvivan.common.SpecialResponse
import com.welvivan.common.UpdateDataResponse
import com.welvivan.common.UploadImageResponse
import com.welvivan.common.UserInfoResponse
import com.welvivan.common.UserModelResponse
import com.welvivan.common.VerifyResponse
import com.welvivan.common.WelvivanResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Observable

/**
 * 后端 REST 接口：数据表按 where（JSON）、order、include、limit、skip 查询
 */
interface ApiClient {
    /**
     * 用户相关
     */
    @GET("login")
    fun getPhoneUserObjectId(@Query("username") phone: String, @Query("password") password: String): Observable<UserModelResponse>

    @POST("requestSmsCode")
    fun sentVerifyCode(@Body body: Requests.VerifyCodeRequest): Observable<VerifyResponse>

    /**
     * The SMS code travels in the path, not in the body.
     */
    @PUT("resetPasswordBySmsCode/{code}")
    fun changePassword(@Path("code") code: String, @Body body: Requests.FindPasswordRequest): Observable<VerifyResponse>

    @POST("users")
    fun createPhoneUser(@Body body: Requests.RegisterPhoneUserRequest): Observable<RegisterPhoneUserResponse>

    /**
     * This GET and the next three share one URL and one where parameter; which rows they look for
     * depends only on the JSON the caller builds.
     */
    @GET("classes/user_info")
    fun getUserInfo(@Query("where") where: String): Observable<UserInfoResponse>

    @GET("classes/user_info")
    fun getInfoUserUserNameExist(@Query("where") where: String): Observable<UserInfoResponse>

    @GET("classes/user_info")
    fun getInfoUserPhoneExist(@Query("where") where: String): Observable<UserInfoResponse>

    @GET("classes/user_info")
    fun getIsUserExist(@Query("where") where: String): Observable<UserInfoResponse>

    @POST("classes/user_info")
    fun createUserInfo(@Body body: Requests.UserInfoRequest): Observable<CreateUserInfoResponse>

    @PUT("classes/user_info/{objectId}")
    fun changeUserName(@Path("objectId") userInfoId: String, @Body body: Requests.ChangeUserNameRequest): Observable<UpdateDataResponse>

    @PUT("classes/user_info/{objectId}")
    fun changeUserInfoIcon(@Path("objectId") userInfoId: String, @Body body: Requests.ChangeUserIconRequest): Observable<UpdateDataResponse>

    /**
     * The RequestBody is sent as built, with its own media type, and does not pass through Gson.
     */
    @POST("files/{fileName}")
    fun uploadImage(@Path("fileName") fileName: String, @Body body: RequestBody): Observable<UploadImageResponse>

    /**
     * 帖子相关
     */
    @GET("classes/history")
    fun getHistory(
        @Query("order") order: String,
        @Query("limit") limit: String,
        @Query("skip") skip: String,
        @Query("include") include: String,
        @Query("where") where: String
    ): Observable<HistoryResponse>

    @GET("classes/collection")
    fun findPageLike(@Query("include") include: String, @Query("order") order: String, @Query("where") where: String): Observable<CollectionsWelvivanResponse>

    @GET("classes/special")
    fun getSpecial(@Query("order") order: String, @Query("include") include: String): Observable<SpecialResponse>

    /**
     * Reads rows of classes/welvivan rather than classes/special, filtered by the caller's where
     * JSON.
     */
    @GET("classes/welvivan")
    fun getSpecialDetail(@Query("order") order: String, @Query("where") where: String): Observable<WelvivanResponse>

    /**
     * 评论相关
     */
    @GET("classes/comment")
    fun getDetailComment(@Query("order") order: String, @Query("include") include: String, @Query("where") where: String): Observable<CommentResponse>
}
