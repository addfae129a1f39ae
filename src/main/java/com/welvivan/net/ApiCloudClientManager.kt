package com.welvivan.net

import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ApiCloudClientManager() {

    companion object {
        /**
         * Retrofit rejects a base URL whose path does not end in "/", so keep the trailing slash.
         * It points at the stand-in server on this machine (see README); set the real server for a release.
         */
        private const val ENDPOINT = "http://127.0.0.1:8086/cloud/"

        /**
         * 初始化网络请求对象
         *
         * @return 返回请求实例
         */
        val apiClient: ApiCloudClient
            get() {
                // Each read of apiClient runs this getter again, so every access builds a new
                // Retrofit and a new OkHttpClient.
                val service = Retrofit.Builder()
                    .client(client)
                    .baseUrl(ENDPOINT)
                    .addConverterFactory(GsonConverterFactory.create(Gson()))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()

                return service.create(ApiCloudClient::class.java)
            }

        /**
         * 初始化 http 请求对象
         *
         * @return 返回请求实例
         */
        internal val client: OkHttpClient
            get() {
                // Both timeouts are 2 * 60 = 120 seconds.
                val builder = OkHttpClient.Builder()
                    .connectTimeout((2 * 60).toLong(), TimeUnit.SECONDS)
                    .readTimeout((2 * 60).toLong(), TimeUnit.SECONDS)

                //Log拦截器
                val interceptor = HttpLoggingInterceptor()
                // BODY logs headers and complete bodies of every request and response.
                interceptor.level = HttpLoggingInterceptor.Level.BODY

                return builder
                    .addInterceptor(interceptor)
                    .build()
            }
    }
}
