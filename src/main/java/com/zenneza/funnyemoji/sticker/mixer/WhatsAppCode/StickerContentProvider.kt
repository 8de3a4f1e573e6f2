/*
 * A read-only content provider over the in-memory StickerPackList. query answers pack metadata and
 * sticker lists as MatrixCursors built fresh on each call. openAssetFile streams one sticker file
 * from its pack's folder, and getType names the MIME type of each path. The path's first segment
 * picks the handler in all three methods.
 */
package com.zenneza.funnyemoji.sticker.mixer.WhatsAppCode

import android.content.ContentProvider
import android.content.ContentValues
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.zenneza.funnyemoji.sticker.mixer.R
import stickerpack.StickerItem
import stickerpack.StickerPackList
import java.io.File
import java.io.FileNotFoundException

/**
 * Serves the packs of StickerPackList to WhatsApp after the ENABLE_STICKER_PACK intent:
 * metadata[/<id>] gives the packs, stickers/<id> a pack's sticker files, and
 * stickers_asset/<id>/<file> one file.
 */
class StickerContentProvider : ContentProvider() {

    /**
     * Does no setup, and every call reads StickerPackList at the time it runs.
     */
    override fun onCreate(): Boolean = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        val segments = uri.pathSegments
        return when (segments.firstOrNull()) {
            METADATA -> {
                // With an id, listOfNotNull yields that one pack; an unknown id gives an empty
                // cursor that still has all PACK_COLUMNS.
                val packs = if (segments.size > 1) listOfNotNull(StickerPackList.packs[segments[1]]) else StickerPackList.packs.values.toList()
                MatrixCursor(PACK_COLUMNS).apply { packs.forEach { addRow(packRow(it)) } }
            }
            STICKERS -> MatrixCursor(arrayOf("sticker_file_name", "sticker_emoji")).apply {
                // A missing or unknown id gives a cursor with columns and no rows, and every
                // sticker's emoji field is empty.
                StickerPackList.packs[segments.getOrNull(1)]?.stickers?.forEach { addRow(arrayOf(it, "")) }
            }
            else -> null
        }
    }

    private fun packRow(pack: StickerItem): Array<Any> {
        val appName = context!!.getString(R.string.app_name)
        // Returns thirteen values in PACK_COLUMNS order. The publisher is the app's name, the
        // links and contacts are empty, image_data_version is "1" and both flags are 0.
        return arrayOf(pack.identifier, pack.name, appName, StickerItem.TRAY_ICON, "", "", "", "", "", "", "1", 0, 0)
    }

    override fun openAssetFile(uri: Uri, mode: String): AssetFileDescriptor {
        val segments = uri.pathSegments
        val pack = StickerPackList.packs[segments.getOrNull(1)]
        if (segments.size != 3 || segments[0] != STICKERS_ASSET || pack == null) throw FileNotFoundException(uri.toString())
        val file = File(pack.folder, segments[2])
        if (!file.exists()) throw FileNotFoundException(uri.toString())
        // The descriptor covers the whole file, from offset 0 for its full length, opened
        // read-only.
        return AssetFileDescriptor(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), 0, file.length())
    }

    override fun getType(uri: Uri): String? = when (uri.pathSegments.firstOrNull()) {
        // For authority a.b, a metadata path maps to vnd.android.cursor.dir/vnd.a.b.metadata.
        METADATA, STICKERS -> "vnd.android.cursor.dir/vnd.${uri.authority}.${uri.pathSegments[0]}"
        // Any file name not ending in .png is reported as image/webp.
        STICKERS_ASSET -> if (uri.lastPathSegment!!.endsWith(".png")) "image/png" else "image/webp"
        else -> null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = throw UnsupportedOperationException()
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = throw UnsupportedOperationException()
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int =
        throw UnsupportedOperationException()

    companion object {
        const val METADATA = "metadata"
        const val STICKERS = "stickers"
        const val STICKERS_ASSET = "stickers_asset"
        val PACK_COLUMNS = arrayOf(
            "sticker_pack_identifier", "sticker_pack_name", "sticker_pack_publisher", "sticker_pack_icon",
            "android_play_store_link", "ios_app_download_link", "sticker_pack_publisher_email",
            "sticker_pack_publisher_website", "sticker_pack_privacy_policy_website",
            "sticker_pack_license_agreement_website", "image_data_version", "whatsapp_will_not_cache_stickers",
            "animated_sticker_pack"
        )
    }
}
