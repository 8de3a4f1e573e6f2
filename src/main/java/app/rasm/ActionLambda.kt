/*
 * Runs one of several one-argument bodies, chosen by kind, against the captured target. Each
 * branch casts target and its argument to the types it needs. The bodies are unrelated: they
 * redraw a RasmView, add a view's key to a list, finish an upload session, build a FileUpload,
 * scale a matrix about a pivot or form-encode one JSON field. The default branch cancels a task.
 */
package app.rasm

import app.lifecycle.ViewUtils
import pointer.PointerState
import com.google.android.gms.measurement.internal.q_2
import com.raed.rasmview.RasmView
import upload.FileUpload
import upload.UploadError
import upload.UploadSession
import tasks.CancelableTask
import config.UploadConfig
import kotlin.jvm.internal.Lambda
import org.json.JSONObject
import android.graphics.Matrix
import android.graphics.PointF
import android.view.View
import java.io.File
import java.net.URLEncoder

// kind selects which merged lambda body runs against target
class ActionLambda(val target: Any?, val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * A kind paired with the wrong target or argument type throws ClassCastException at the first
     * cast.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val view = target as RasmView
                view.e = q_2.a(view.a)
                view.invalidate()
                return Unit
            }
            1 -> {
                // A new list is returned and the target collection is left unchanged. For example,
                // [k1] plus the key of the entry's view gives [k1, k2].
                val entry = value as Map.Entry<*, *>
                val iterable: Iterable<Any?> = target as Collection<Any?>
                val view = entry.value as View
                return iterable + ViewUtils.keyOf(view)
            }
            2 -> {
                val error = value as Throwable?
                val session = target as UploadSession
                val fileHandle = session.fileHandle
                // A non-null throwable is posted as UploadError, while null means the upload
                // completed without error; the handle is closed in both cases.
                if (error != null) {
                    session.events.post(UploadError(error))
                }
                // The check means a lazy handle that was never opened is not created just to be
                // closed.
                if (fileHandle.isInitialized()) {
                    fileHandle.value.close()
                }
                return Unit
            }
            3 -> {
                val file = value as File
                return FileUpload((target as UploadConfig).source, file)
            }
            4 -> {
                // Any Number is accepted and applied as a uniform scale about the pivot. With 2
                // and pivot (100,50), the point (110,50) maps to (120,50).
                val floatValue = (value as Number).toFloat()
                val pointerState = target as PointerState
                val matrix = pointerState.matrix as Matrix
                val pivot = pointerState.pivot as PointF
                matrix.postScale(floatValue, floatValue, pivot.x, pivot.y)
                return Unit
            }
            5 -> {
                val key = value as String
                // opt returns null for a missing key; a key mapped to JSONObject.NULL is not null
                // here and encodes as the text null.
                val field = (target as JSONObject).opt(key)
                if (field != null) {
                    try {
                        // Both parts are form-encoded, so key "a b" with value 1 becomes "a+b=1".
                        return URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(field.toString(), "UTF-8")
                    } catch (e: Exception) {
                    }
                }
                // A missing key or an encoding failure both produce null instead of a pair.
                return null
            }
            else -> {
                (target as CancelableTask).cancel(false)
                return Unit
            }
        }
    }
}
