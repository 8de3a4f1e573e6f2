/*
 * Receives one Glide bitmap per load and adds it to emojis. When emojis reaches the size of names,
 * the batch replaces Constant.emojis and an EmojiImportTask starts on the IO dispatcher. The count
 * lives in the emojis list, so every load of a batch must add to that same list.
 */
package app.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.dialog2.LoadingDialog
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zenneza.funnyemoji.sticker.mixer.model.DataRemoteModel
import com.zenneza.funnyemoji.sticker.mixer.model.EmojiModel
import com.zenneza.funnyemoji.sticker.mixer.utils.Constant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Collects the loaded bitmaps of remote stickers into emojis; once there is one per name, they
 * become Constant.emojis and go on through EmojiImportTask: mode 0 (names end in ".png") saves
 * them to the gallery, any other mode shares them.
 */
class EmojiBitmapTarget(
    val emojis: ArrayList<EmojiModel>,
    val remoteModel: DataRemoteModel,
    val names: ArrayList<*>,
    val context: Context,
    val callback: LoadingDialog,
    val mode: Int,
) : CustomTarget<Bitmap>() {

    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // In mode 0 a name without ".png" gets it appended, so "cat" becomes "cat.png" and
        // "cat.png" stays as it is; other modes keep the name unchanged.
        val name = if (mode == 0 && !remoteModel.name.endsWith(".png")) remoteModel.name + ".png" else remoteModel.name
        emojis.add(EmojiModel(name, resource))
        // Only the load that makes the two sizes equal starts the task. With three names, the
        // third bitmap to arrive does it.
        if (emojis.size == names.size) {
            Constant.emojis.clear()
            Constant.emojis.addAll(emojis)
            val task = EmojiImportTask(emojis, context, System.currentTimeMillis(), callback, if (mode == 0) 0 else 1)
            CoroutineScope(SupervisorJob() + Dispatchers.IO).launch { task(this) }
        }
    }
}
