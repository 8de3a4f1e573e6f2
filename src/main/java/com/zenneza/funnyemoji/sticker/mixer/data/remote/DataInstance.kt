/*
 * Creates two Retrofit implementations of DataApi that differ only in base URL. Both share the
 * inherited OkHttp client, one lenient Gson converter and the same call adapter factory, so
 * timeouts and retries apply to both alike.
 */
package com.zenneza.funnyemoji.sticker.mixer.data.remote

import adapter.CallAdapterFactory
import com.zenneza.funnyemoji.sticker.mixer.utils.Constant
import com.google.gson.GsonBuilder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object DataInstance : BaseRetrofitHelper() {
    private val gson = GsonBuilder()
            .setLenient()
            .create()

    /**
     * Built when the object initializes; okHttpClient!! throws if the inherited client was set to
     * null before that.
     */
    var api: DataApi = Retrofit.Builder()
        .baseUrl(Constant.host("http://api.example/api/emoji2/"))
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(CallAdapterFactory())
        .client(
            okHttpClient!!
        )
        .build()
        .create(DataApi::class.java)

    var apiBackup: DataApi = Retrofit.Builder()
        .baseUrl(Constant.hostBackup("http://api-backup.example/api/emoji2/"))
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(CallAdapterFactory())
        .client(
            okHttpClient!!
        )
        .build()
        .create(DataApi::class.java)
}
