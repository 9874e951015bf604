/*
 * Builds Retrofit clients for the SDK's services through a lazily created singleton. Every
 * Retrofit instance shares one Gson converter, while each call gets its own OkHttpClient with the
 * headers interceptor and 60-second read and connect timeouts. Callers obtain the manager with
 * getInstance and then call getRetrofit with a base URL.
 */
package com.evrerio.mammothsdk.retrofit

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitManager private constructor() {
    private var retrofit: Retrofit? = null

    companion object {
        private var retrofitManager: RetrofitManager? = null

        /**
         * Creates the manager on the first call and returns that same instance on later calls.
         */
        fun getInstance(): RetrofitManager {
            if (retrofitManager == null)
                retrofitManager = RetrofitManager()
            return retrofitManager!!
        }
    }

    private var gson: Gson? = null
    /**
     * Built on first use and then reused by the converter of every Retrofit instance.
     */
    private fun getGson(): Gson {
        if (gson==null)
            gson = GsonBuilder()
                .create()
        return gson!!
    }

    private fun getOkHttpClient(): OkHttpClient = OkHttpClient.Builder().also {
        // the logging interceptor is configured but never attached to the client
        val logging = HttpLoggingInterceptor()
        logging.setLevel(HttpLoggingInterceptor.Level.BODY)
        it.interceptors().add(StandardHeadersInterceptor())
        it.readTimeout(60, TimeUnit.SECONDS)
        it.connectTimeout(60, TimeUnit.SECONDS)
    }.build()

    /**
     * Each call builds a new Retrofit and a new OkHttpClient, and the latest instance is also kept
     * in retrofit.
     */
    fun getRetrofit(baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create(getGson()))
        .client(getOkHttpClient())
        .build().also { this.retrofit = it }
}
