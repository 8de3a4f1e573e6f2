/*
 * Reacts to download status values by reloading the saved customization list. For kind 0, delegate
 * is a shared Ref.ObjectRef and target is the activity whose private files hold
 * "data_api_json.txt", the file that CoroutineTaskLambda case 0 writes. When the status at ordinal
 * 2 arrives, the JSON is parsed into CustomizeModel objects and placed in the ref for the caller
 * to read. Every other kind drops emitted values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.datasync

import androidx.appcompat.app.AppCompatActivity
import app.status.DownloadStatus
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom.CustomizeModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector
import java.io.FileNotFoundException
import kotlin.jvm.internal.Ref

class FlowCollectorWrapper(
    val kind: Int,
    val delegate: Any?,
    val target: Any?
) : FlowCollector<Any?> {

    /**
     * Builds a kind 4 collector, with the ref stored as delegate and the predicate as target; emit
     * takes the else branch for it, so values are ignored.
     */
    constructor(predicate: suspend (Any?) -> Boolean, result: Ref.ObjectRef<Any?>) : this(4, result, predicate)

    override suspend fun emit(value: Any?) {
        when (kind) {
            // ===== READ SAVED DATA =====
            0 -> {
                // Only the status at ordinal 2 triggers the read; any other status leaves the ref
                // untouched.
                if ((value as DownloadStatus).ordinal == 2) {
                    val session = delegate as Ref.ObjectRef<Any?>
                    val activity = target as AppCompatActivity

                    var backupList: List<*> = emptyList<Any?>()

                    try {
                        val json = activity.openFileInput("data_api_json.txt")
                            .bufferedReader()
                            .use { it.readText() }

                        val list: List<CustomizeModel>? =
                            Gson().fromJson(json, object : TypeToken<List<CustomizeModel>>() {}.type)
                        // Gson returns null for empty file content, which keeps the empty list.
                        if (list != null) {
                            backupList = list
                        }
                    } catch (e: FileNotFoundException) {
                        // No saved file yet: keep the empty list
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Runs even after a read or parse error, so the ref is replaced by an empty
                    // list rather than keeping an older value.
                    session.element = backupList
                }
            }

            // The other kinds (flow and WorkManager internals the release build had merged in)
            // stand in FlowCollectorWrapperRest.kt.
            else -> Unit
        }
    }
}
