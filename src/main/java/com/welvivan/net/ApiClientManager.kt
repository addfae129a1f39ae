package com.welvivan.net

import com.google.gson.Gson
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
        val apiClient: ApiClient
            get() {
                val service = Retrofit.Builder()
                    .client(ApiCloudClientManager.client)
                    .baseUrl(ENDPOINT)
                    .addConverterFactory(GsonConverterFactory.create(Gson()))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()

                return service.create(ApiClient::class.java)
            }
    }
}
