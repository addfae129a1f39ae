package com.welvivan.net

import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ApiClientManager() {

    companion object {
        /**
         * The stand-in server on this machine (see README); set the real server for a release.
         */
        private const val ENDPOINT = "http://127.0.0.1:8086/1/"

        /**
         * 初始化请求对象
         *
         * @return 返回请求实例
         */
        @get:JvmName("apiClientProperty")
        val apiClient: ApiClient
            get() {
                val service = Retrofit.Builder()
                    .client(client)
                    .baseUrl(ENDPOINT)
                    .addConverterFactory(GsonConverterFactory.create(Gson()))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()

                return service.create(ApiClient::class.java)
            }

        fun getApiClient() = apiClient

        /**
         * 初始化 http 请求对象
         *
         * @return 返回请求实例
         */
        private val client: OkHttpClient
            get() {
                val interceptor = HttpLoggingInterceptor()
                interceptor.level = HttpLoggingInterceptor.Level.BODY

                return OkHttpClient.Builder()
                    .connectTimeout((2 * 60).toLong(), TimeUnit.SECONDS)
                    .readTimeout((2 * 60).toLong(), TimeUnit.SECONDS)
                    .addInterceptor(interceptor)
                    .build()
            }
    }
}
