/*
 * Retries failed OkHttp calls from inside the interceptor chain.
 */
package interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends a request again, up to [maxRetries] more times, while it fails with an I/O error or an
 * unsuccessful response; the last attempt's response or error is what the caller gets.
 */
class RetryInterceptor : Interceptor {
    /**
     * Zero means one attempt and no retries; 2 allows up to three attempts.
     */
    var maxRetries = 0

    override fun intercept(chain: Interceptor.Chain): Response {
        var attempt = 0
        while (true) {
            try {
                val response = chain.proceed(chain.request())
                if (response.isSuccessful || attempt >= maxRetries) return response
                // OkHttp will not proceed again while the previous response is still open, so a
                // discarded response is closed first.
                response.close()
            } catch (e: IOException) {
                // Only IOException is retried; any other exception leaves the loop at once.
                if (attempt >= maxRetries) throw e
            }
            attempt++
        }
    }
}
