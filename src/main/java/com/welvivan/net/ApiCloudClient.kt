/*
 * Declares calls to named server functions. Reads use GET with query values, and actions post a
 * Requests body that Gson turns into JSON. Paired actions share a body type: adding and removing a
 * collection both take CollectionBody, and liking and unliking a comment both take
 * LikeCommentBody.
 */
package com.welvivan.net

import com.welvivan.common.MostSearchModelsResponse
import com.welvivan.common.Requests
import com.welvivan.common.SearchResultResponse
import com.welvivan.common.TopPageResponse
import com.welvivan.common.UpdateDataResponse
import com.welvivan.common.WelvivanCloudModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import rx.Observable

/**
 * 云函数接口
 */
interface ApiCloudClient {
    /**
     * skip is passed as text, and a version value goes with every top-page request.
     */
    @GET("getTopPage")
    fun getTopPage(@Query("skip") skip: String, @Query("version") version: String): Observable<TopPageResponse>

    @GET("getWelvivanDetail")
    fun getCloudWelvivanDetail(@Query("pageId") pageId: String, @Query("userId") userId: String): Observable<WelvivanCloudModel>

    @POST("addCollection")
    fun addCollection(@Body body: Requests.CollectionBody): Observable<UpdateDataResponse>

    @POST("removeCollection")
    fun removeCollection(@Body body: Requests.CollectionBody): Observable<UpdateDataResponse>

    @POST("likeComment")
    fun likeComment(@Body body: Requests.LikeCommentBody): Observable<UpdateDataResponse>

    @POST("unLikeComment")
    fun unLikeComment(@Body body: Requests.LikeCommentBody): Observable<UpdateDataResponse>

    @POST("addComment")
    fun addComment(@Body body: Requests.AddCommentBody): Observable<UpdateDataResponse>

    @POST("logOff")
    fun logOff(@Body body: Requests.LogOffBody): Observable<UpdateDataResponse>

    @GET("getSearchResult")
    fun getSearchResult(@Query("userId") userId: String, @Query("keyword") keyword: String): Observable<SearchResultResponse>

    /**
     * Takes no input, so the answer depends only on the server.
     */
    @GET("getMostSearch")
    fun getMostSearch(): Observable<MostSearchModelsResponse>
}
