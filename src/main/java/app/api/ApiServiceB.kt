/*
 * Builds an ApiService for the secondary base URL once, when the companion is first used, reusing
 * the Moshi instance and HTTP client of a shared variant-0 ServiceBase instance.
 */
package app.api

import calladapter.ResultCallAdapterFactory
import okhttp3.OkHttpClient
import remote.ApiUrls
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class ApiServiceB(variant: Int) : ServiceBase(variant) {
    companion object {
        @JvmField
        val instance = ApiServiceB(0)

        @JvmField
        val api: ApiService

        /**
         * This block reads instance, so instance has to be declared above it, because companion
         * initializers run in declaration order.
         */
        init {
            val builder = Retrofit.Builder().baseUrl(ApiUrls.secondaryBaseUrl.value as String)
                .addConverterFactory(MoshiConverterFactory.create(instance.moshi)).addCallAdapterFactory(ResultCallAdapterFactory())
            // If httpClient is null, the !! below throws; if it is some other type, this cast
            // throws.
            val client = instance.httpClient as OkHttpClient?
            api = builder.client(client!!).build().create(ApiService::class.java)
        }
    }
}
