/*
 * Turns emoji bitmaps into PNG files, which are then saved to the gallery or shared. Gallery
 * saving goes through MediaStore above API level 28, and through direct file writes plus a media
 * scan otherwise. Cache writes go to the app cache directory and are exposed as FileProvider
 * content URIs under packageName + ".fileprovider". The download functions start one Glide load
 * per input, collect the results in a list from the callbacks, and act only when that list's size
 * equals the input size: they either fill Constant.emojis and run a callback, or launch an
 * ACTION_SEND_MULTIPLE chooser.
 */
package app.share

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.URLUtil
import androidx.core.content.FileProvider
import app.dialog2.LoadingDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zenneza.funnyemoji.sticker.mixer.R
import com.zenneza.funnyemoji.sticker.mixer.data.local.DataLocalEntity
import com.zenneza.funnyemoji.sticker.mixer.model.DataRemoteModel
import com.zenneza.funnyemoji.sticker.mixer.model.EmojiModel
import com.zenneza.funnyemoji.sticker.mixer.utils.Constant
import com.zenneza.funnyemoji.sticker.mixer.view.suggest.FemSuggestActivity
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * Writes each model's bitmap as a PNG under DCIM/<app name without spaces>. At the first failure
 * it returns false, and images already written stay in place; it returns true once every item is
 * written. An empty list writes nothing and returns true.
 */
@Throws(FileNotFoundException::class)
fun saveImagesToGallery(
    context: Context,
    list: ArrayList<EmojiModel>
): Boolean? {
    if (Build.VERSION.SDK_INT > 28) {
        for (i in 0 until list.size) {
            val contentValues = ContentValues()
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, list[i].name)
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            if (Build.VERSION.SDK_INT > 28) {
                contentValues.put(
                    MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/" + context.getString(R.string.app_name).replace(" ", "")
                )
            } else {
                @Suppress("DEPRECATION") val imagesDir = File(
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DCIM
                    ), context.getString(R.string.app_name)
                )
                @Suppress("DEPRECATION") val file = File(imagesDir, list[i].name)
                @Suppress("DEPRECATION") contentValues.put(MediaStore.MediaColumns.DATA, file.path)
            }
            // The insert may return null; uri!! then throws inside the try below, and the catch
            // turns that into a false result.
            val uri =
                context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

            try {
                val outputStream = context.contentResolver.openOutputStream(uri!!)
                list[i].bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream!!)
                outputStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }
    } else {
        @Suppress("DEPRECATION") val imagesDir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
            context.getString(R.string.app_name).replace(" ", "")
        )
        if (!imagesDir.exists()) {
            imagesDir.mkdirs()
        }
        for (i in 0 until list.size) {
            val inputStream = list[i].bitmap
            // Slashes in names become underscores, so each file lands in this one directory:
            // "set/cat.png" becomes "set_cat.png".
            val file = File(imagesDir, list[i].name.replace("/", "_"))
            // The stream is created outside the try, so a FileNotFoundException from opening the
            // file propagates to the caller, as @Throws declares, instead of producing false.
            val outputStream = FileOutputStream(file)
            try {
                inputStream.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream.flush()
                outputStream.close()
                // Asks the media scanner to index the new file so gallery apps can list it.
                MediaScannerConnection.scanFile(
                    context, arrayOf(file.absolutePath), null, ScanCompletedListener()
                )
            } catch (e: IOException) {
                e.printStackTrace()
                return false
            }
        }
    }
    return true
}

/**
 * Writes the bitmap as a PNG in the cache directory and returns a content URI for it, or null if
 * an IOException is thrown. A name lacking ".png" gets it appended ("cat" becomes "cat.png"), and
 * an existing file of that name is overwritten.
 */
fun saveBitmapToCache(
    context: Context, bitmap: Bitmap, name: String
): Uri? {
    val cachePath = context.cacheDir
    var realName = name
    if (!realName.endsWith(".png")) {
        realName += ".png"
    }
    val cacheFile = File(cachePath, realName)
    try {
        val fos = FileOutputStream(cacheFile)
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)

        fos.flush()
        fos.close()
        // Needs a FileProvider declared with this authority whose paths cover the cache directory;
        // otherwise getUriForFile throws IllegalArgumentException, which the IOException catch
        // does not handle.
        return FileProvider.getUriForFile(
            context, context.packageName + ".fileprovider", cacheFile
        )
    } catch (ex: IOException) {
        ex.printStackTrace()
    }
    return null
}

/**
 * Same cache write as saveBitmapToCache, but the name is first cut to the part after the last
 * slash: "stickers/cat" becomes "cat.png".
 */
fun createCacheUri(context: Context, emojiModel: EmojiModel): Uri? {
    var bmUri: Uri?
    val cachePath = context.cacheDir
    var name = emojiModel.name.substringAfterLast("/")
    if (!name.endsWith(".png")) {
        name += ".png"
    }
    val cacheFile = File(cachePath, name)
    try {
        val fos = FileOutputStream(cacheFile)
        emojiModel.bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
        fos.flush()
        fos.close()
        bmUri = FileProvider.getUriForFile(
            context, context.packageName + ".fileprovider", cacheFile
        )
    } catch (ex: IOException) {
        ex.printStackTrace()
        bmUri = null
    }
    return bmUri
}

/**
 * Loads each entry's URL as a bitmap. Once all have arrived, it replaces the contents of the
 * shared Constant.emojis list and calls callback. With no entries the dialog closes at once and
 * callback is not called.
 */
fun downloadLocalImages(context: Context, originals: ArrayList<DataLocalEntity>, callback: () -> Any?) {
    val dialog = LoadingDialog(context)
    dialog.show()

    if (originals.isEmpty()) {
        dialog.dismiss()
        return
    }
    val newList = ArrayList<EmojiModel>()
    // Loads run asynchronously, so newList fills in completion order, which need not match the
    // order of originals.
    originals.forEach {
        Glide
            .with(context)
            .asBitmap()
            .load(it.url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {}
                // A failed load closes the dialog; newList can then never reach originals.size, so
                // callback is not called.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    dialog.dismiss()
                }
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap>?
                ) {
                    newList.add(
                        EmojiModel(
                            bitmap = resource, name = it.emojiName + ".png"
                        )
                    )
                    // Size equality is the completion signal: with 3 entries, the third successful
                    // load triggers the update.
                    if (newList.size == originals.size) {
                        dialog.dismiss()
                        Constant.emojis.clear()
                        Constant.emojis.addAll(newList)
                        callback()
                    }
                }
            })
    }

}

/**
 * Loads each URL as a bitmap and caches it as a PNG. Once all have loaded, it shares them through
 * a chooser.
 */
fun downloadUrlImages(context: Context, list: ArrayList<String>) {
    System.currentTimeMillis()
    val dialog = LoadingDialog(context)
    dialog.show()

    if (list.isEmpty()) {
        dialog.dismiss()
        return
    }
    val urls = list
    val luotts = arrayListOf<EmojiModel>()

    for (i in 0 until urls.size) {
        Glide
            .with(context)
            .asBitmap()
            .load(urls[i])
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {}
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap>?
                ) {
                    // The file name is the guessed name up to its first dot, plus ".png": a
                    // guessed "cat.final.webp" gives "cat.png".
                    saveBitmapToCache(
                        context,
                        resource,
                        "${URLUtil.guessFileName(urls[i], null, null).split(".")[0]}.png"
                    )
                    val lottEmoji = EmojiModel(
                        bitmap = resource,
                        name = "${URLUtil.guessFileName(urls[i], null, null).split(".")[0]}.png"
                    )
                    luotts.add(lottEmoji)
                    // Runs once luotts holds one entry per URL; each bitmap is then written to the
                    // cache again to collect its URI.
                    if (luotts.size == list.size) {
                        dialog.dismiss()

                        val uris = arrayListOf<Uri>()
                        luotts.forEach {
                            val uri2 = saveBitmapToCache(context, it.bitmap, it.name)
                            if (uri2 != null) uris.add(uri2)
                        }
                        // Sharing starts only if every cache write produced a URI.
                        if (uris.size == list.size) {
                            val intent = Intent()
                            intent.action = Intent.ACTION_SEND_MULTIPLE
                            intent.type = "*/*"
                            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                            val shareIntent = Intent.createChooser(intent, "Share Images")
                            // The read grant lets the receiving app open the FileProvider URIs.
                            shareIntent!!.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            context.startActivity(shareIntent)
                        }
                    }
                }
            })
    }
}

/**
 * Loads each remote link, prefixed by a host chosen from Constant.stateCallApi, and caches every
 * bitmap. Once every load and cache write has succeeded, it shares them all through a chooser.
 */
fun downloadRemoteImages(context: FemSuggestActivity, originals: ArrayList<DataRemoteModel>) {
    val dialog = LoadingDialog(context)
    dialog.show()

    val newList = ArrayList<EmojiModel>()
    originals.forEach {
        Glide
            .with(context)
            .asBitmap()
            .load("${if (Constant.stateCallApi) Constant.host("http://server-one.example") else Constant.hostBackup("https://server-two.example")}${it.link}")
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {

                }

                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap>?
                ) {

                    newList.add(
                        EmojiModel(
                            bitmap = resource, name = System.currentTimeMillis().toString() + ".png"
                        )
                    )

                    if (newList.size == originals.size) {
                        val uris = arrayListOf<Uri>()

                        newList.forEach {
                            val uri = createCacheUri(
                                context,
                                it
                            )
                            if (uri != null) uris.add(uri)
                        }
                        // The dialog closes only here, after every item has a URI.
                        if (uris.size == originals.size) {
                            dialog.dismiss()

                            val intent = Intent()
                            intent.action = Intent.ACTION_SEND_MULTIPLE
                            intent.type = "*/*"
                            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                            val shareIntent = Intent.createChooser(intent, "Share Images")
                            shareIntent!!.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            context.startActivity(shareIntent)
                        }

                    }
                }
            })
    }

}
