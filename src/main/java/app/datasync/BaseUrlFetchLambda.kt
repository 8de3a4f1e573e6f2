package app.datasync

import android.util.Log
import app.api.BaseUrlService
import app.api.PreventiveUrlService
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response

/**
 * caseIndex 0 calls the primary service, and any other value calls the preventive one. A null
 * return means the request threw; the error is logged and not rethrown. A cancellation is rethrown.
 */
class BaseUrlFetchLambda(private val caseIndex: Int) {
    suspend fun invoke(): Response<*>? {
        return if (caseIndex == 0) {
            try {
                BaseUrlService.api.fetch()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e("AppLog", "BASE_URL failed: ${e.message}")
                null
            }
        } else {
            try {
                PreventiveUrlService.api.fetch()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e("AppLog", "BASE_URL_PREVENTIVE failed: ${e.message}")
                null
            }
        }
    }
}
