/*
 * A Retrofit suspend call that sends a GET to avatars and decodes the response into a DataAPI
 * list.
 */
package app.api

import com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.DataAPI
import retrofit2.http.GET

/** The avatar API: the avatars it serves, each with its parts. */
interface ApiService {
    @GET("avatars")
    suspend fun getAvatars(): List<DataAPI>
}
