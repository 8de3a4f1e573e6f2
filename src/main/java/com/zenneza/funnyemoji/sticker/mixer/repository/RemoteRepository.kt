/*
 * Fetches emoji and sticker data from a main and a backup remote API and reports progress as
 * LoadingState, then SuccessState or ErrorState. The callback methods report LoadingState at once
 * on the caller's thread, then start a fresh IO coroutine scope per call, so every later result
 * arrives on a background thread. getDataDetail returns a cold Flow instead. Only getEmojiData
 * writes the shared Constant.stateCallApi flag. Switching to the backup methods is left to the
 * caller.
 */
package com.zenneza.funnyemoji.sticker.mixer.repository

import android.util.Log
import com.zenneza.funnyemoji.sticker.mixer.data.remote.DataInstance
import com.zenneza.funnyemoji.sticker.mixer.utils.Constant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.share.ErrorState
import app.share.LoadingState
import app.share.SuccessState
import app.share.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RemoteRepository {
    /**
     * The callback runs twice: synchronously with LoadingState, then later from an IO thread, so
     * callers must move to the main thread before touching views. The new scope is tied to no
     * lifecycle.
     */
    fun getEmojiData(result: (Any) -> Unit) {
        result.invoke(LoadingState)
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            val response = try {
                DataInstance.api.getData("emoji")
            } catch (e: Exception) {
                // The flag becomes false only when the request throws, and true only when a list
                // arrives; an HTTP error leaves it as it was.
                Constant.stateCallApi = false
                result.invoke(ErrorState(e.message.toString()))
                return@launch
            }

            if (response.isSuccessful && response.body() != null) {
                // The body is already non-null here, so the let block runs and SuccessState
                // carries the raw list.
                val resultList = response.body() as ArrayList<*>?
                resultList?.let {
                    Constant.stateCallApi = true
                    result.invoke(SuccessState(it))
                }
            } else {
                // This covers both a non-2xx status and a missing body, with one fixed message.
                result.invoke(ErrorState("Get Data Fail"))
            }
        }
    }

    /**
     * Mirrors getEmojiData against apiBackup but never changes Constant.stateCallApi.
     */
    fun getEmojiDataBackup(result: (Any) -> Unit) {
        result.invoke(LoadingState)
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            val response = try {
                DataInstance.apiBackup.getData("emoji")
            } catch (e: Exception) {
                result.invoke(ErrorState(e.message.toString()))
                return@launch
            }

            if (response.isSuccessful && response.body() != null) {
                val resultList = response.body() as ArrayList<*>?
                resultList?.let {
                    result.invoke(SuccessState(it))
                }
            } else {
                result.invoke(ErrorState("Get Data Fail"))
            }
        }
    }

    /** A sticker category's stickers from the main host: GET sticker/<type>. */
    fun getDataDetail(type: String): Flow<UiState> = flow {
        // The request runs anew on each collection. flowOn moves the request to IO, while the
        // collector keeps its own dispatcher.
        emit(LoadingState)
        val response = DataInstance.api.getData("sticker", type)
        val body = response.body()
        // A thrown exception skips this emit; catch then emits ErrorState after the LoadingState.
        emit(if (response.isSuccessful && body != null) SuccessState(body) else ErrorState("Response Null"))
    }.catch { emit(ErrorState(it.message.toString())) }.flowOn(Dispatchers.IO)

    fun getSuggestData(result: (Any) -> Unit) {
        result.invoke(LoadingState)
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            val response = try {
                DataInstance.api.getSuggestList("sticker")
            } catch (e: Exception) {
                // Failures here are also logged under the tag "Dunno" before being reported.
                Log.e("Dunno", e.message.toString())
                result.invoke(ErrorState(e.message.toString()))
                return@launch
            }

            if (response.isSuccessful && response.body() != null) {
                val resultList = response.body() as ArrayList<*>?
                resultList?.let {
                    result.invoke(SuccessState(it))
                }
            } else {
                result.invoke(ErrorState("Response Null"))
            }
        }
    }

    /**
     * Same as getSuggestData, but against apiBackup.
     */
    fun getSuggestDataBackup(result: (Any) -> Unit) {
        result.invoke(LoadingState)
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            val response = try {
                DataInstance.apiBackup.getSuggestList("sticker")
            } catch (e: Exception) {
                Log.e("Dunno", e.message.toString())
                result.invoke(ErrorState(e.message.toString()))
                return@launch
            }

            if (response.isSuccessful && response.body() != null) {
                val resultList = response.body() as ArrayList<*>?
                resultList?.let {
                    result.invoke(SuccessState(it))
                }
            } else {
                result.invoke(ErrorState("Response Null"))
            }
        }
    }
}
