/*
 * Builds a sticker pack on disk during construction and keeps a process-wide map of the built
 * packs by identifier.
 */
package stickerpack

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File

/**
 * One sticker pack as WhatsApp takes it: each image is read from its URI and written into
 * filesDir/stickers/<identifier>/ as a 512×512 WebP, with a 96×96 PNG tray icon from the first.
 * stickers holds the file names that the sticker provider serves.
 */
class StickerItem(context: Context, uris: List<Uri>, val identifier: String, val name: String) {
    val folder = File(context.filesDir, "stickers/$identifier")
    val stickers = ArrayList<String>()

    init {
        // Clears the files of an earlier build under the same identifier.
        folder.deleteRecursively()
        folder.mkdirs()
        // An unreadable URI is skipped but keeps its index: URIs [a, bad, c] give 0.webp and
        // 2.webp, and a failing first URI means no tray icon is written.
        uris.forEachIndexed { index, uri ->
            val bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return@forEachIndexed
            if (index == 0) write(Bitmap.createScaledBitmap(bitmap, 96, 96, true), TRAY_ICON, Bitmap.CompressFormat.PNG)
            val fileName = "$index.webp"
            @Suppress("DEPRECATION")
            write(Bitmap.createScaledBitmap(bitmap, 512, 512, true), fileName, Bitmap.CompressFormat.WEBP)
            stickers.add(fileName)
        }
    }

    private fun write(bitmap: Bitmap, fileName: String, format: Bitmap.CompressFormat) {
        // PNG ignores the quality 90; WebP uses it.
        File(folder, fileName).outputStream().use { bitmap.compress(format, 90, it) }
    }

    companion object {
        const val TRAY_ICON = "tray.png"
    }
}

/** The packs built in this run, by identifier, for the sticker provider to serve. */
object StickerPackList {
    val packs = LinkedHashMap<String, StickerItem>()

    fun add(item: StickerItem) {
        // A repeated identifier replaces the earlier pack but keeps its first position in the
        // map's order.
        packs[item.identifier] = item
    }
}
