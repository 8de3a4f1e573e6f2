/*
 * Saves bitmaps into app-private storage, overwriting any file of the same name, and reports an
 * IOException as a null path instead of throwing.
 */
package storage

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.IOException

/** Files the Create screen keeps for its items. */
object FileUtils {
    /** Writes bitmap as filesDir/<name>.png and returns its path, or null when it can't be written. */
    fun saveBitmap(context: Context, bitmap: Bitmap, name: String): String? = try {
        val file = File(context.filesDir, "$name.png")
        // PNG is lossless, so the quality of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        file.absolutePath
    } catch (e: IOException) {
        null
    }
}
