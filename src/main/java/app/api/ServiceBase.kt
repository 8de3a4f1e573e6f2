/*
 * Each instance builds its own OkHttpClient, with 15-second connect and read timeouts. It also
 * builds a Moshi whose reflective Kotlin adapter decodes plain Kotlin model classes.
 */
package app.api

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/** What the avatar API's services share: their HTTP client and the JSON reader of the models. */
open class ServiceBase(val variant: Int) {
    val httpClient: OkHttpClient = OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS).build()
    val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
}
