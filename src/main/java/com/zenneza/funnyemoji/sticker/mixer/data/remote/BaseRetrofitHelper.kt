/*
 * Builds one OkHttp client with 6000 ms (6 s) read and write timeouts and a retry interceptor,
 * which subclasses hand to Retrofit.
 */
package com.zenneza.funnyemoji.sticker.mixer.data.remote

import interceptor.RetryInterceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

open class BaseRetrofitHelper {
    var okHttpClient: OkHttpClient? = OkHttpClient.Builder()
        .readTimeout(6000L, TimeUnit.MILLISECONDS)
        .writeTimeout(6000L, TimeUnit.MILLISECONDS)
        .addInterceptor(RetryInterceptor().apply {
            maxRetries = 4
        })
        .build()
}
