/*
 * Lets an activity hand a sticker pack to WhatsApp and hear back how it went. The suspend
 * addToWhatsapp builds a StickerItem from image URIs and registers it with StickerPackList. On the
 * main thread it then calls the StickerItem overload, which checks the sticker count and fires
 * WhatsApp's enable-pack intent for a result. onActivityResult picks up that result by its request
 * code and logs any validation error; a pack that is too small gets showErrorDialog instead.
 */
package com.zenneza.funnyemoji.sticker.mixer.utils.whatsapp

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.util.Log
import androidx.databinding.ViewDataBinding
import com.zenneza.funnyemoji.sticker.mixer.R
import com.zenneza.funnyemoji.sticker.mixer.base.BaseActivity
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import stickerpack.StickerItem
import stickerpack.StickerPackList

abstract class WhatsappSharingActivity<DB : ViewDataBinding>() : BaseActivity<DB>() {

    private companion object {
        /**
         * Request code that onActivityResult matches to tell the pack request apart from other
         * results.
         */
        const val ADD_PACK_REQUEST = 200
        const val EXTRA_STICKER_PACK_AUTHORITY = "sticker_pack_authority"
        const val EXTRA_STICKER_PACK_ID = "sticker_pack_id"
        const val EXTRA_STICKER_PACK_NAME = "sticker_pack_name"
    }

    public fun addToWhatsapp(sp: StickerItem) {
        // Packs with fewer than three stickers never reach WhatsApp; for example, two stickers go
        // straight to the error dialog.
        if (sp.stickers.size >= 3) {
            val intent = Intent()
            intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK")
            intent.putExtra(EXTRA_STICKER_PACK_ID, sp.identifier)
            // The authority names the content provider WhatsApp queries for this pack's data,
            // looked up by the identifier set above.
            intent.putExtra(
                EXTRA_STICKER_PACK_AUTHORITY,
                "com.zenneza.funnyemoji.sticker.mixer.WhatsAppCode.StickerContentProvider"
            )
            intent.putExtra(EXTRA_STICKER_PACK_NAME, sp.name)
            try {
                startActivityForResult(intent, ADD_PACK_REQUEST)
            } catch (e: ActivityNotFoundException) {
                // Thrown when no installed app handles the action, for example when WhatsApp is
                // absent.
                notify(getString(R.string.add_to_whatsapp_fail))
            }
        } else {
            showErrorDialog()
        }
    }

    /** Makes a pack of the cached images (off the main thread) and hands it to WhatsApp. */
    suspend fun addToWhatsapp(uris: List<Uri>, identifier: String, name: String) {
        val pack = StickerItem(this, uris, identifier, name)
        StickerPackList.add(pack)
        // Only the intent launch moves to the main thread, because starting an activity and
        // showing the dialog touch the UI.
        withContext(Dispatchers.Main) { addToWhatsapp(pack) }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.v("Dunno", "$resultCode $data")

        if (requestCode == ADD_PACK_REQUEST) {
            Log.e("Dunno1", "$resultCode $data")

            // A cancel with data can carry WhatsApp's validation_error text; a cancel without
            // data, or any other result code, falls to the plain log.
            if (resultCode == Activity.RESULT_CANCELED && data != null) {
                val error = data.getStringExtra("validation_error")
                if (error != null) {
                    Log.e("CHECK_BUG", "Validation failed:$error")
                }
            } else {
                Log.d("CHECK_BUG", "Add StickerPack to WhatsApp request received $resultCode")
            }
        }
    }

    fun showErrorDialog() {
        val builder = AlertDialog.Builder(this)
            .setNegativeButton("Ok") { dialog, _ -> dialog.dismiss() }
            .create()

        builder.setTitle(getString(R.string.not_enough_stickers))
        builder.setMessage(getString(R.string.not_enough_stickers_desc))
        builder.show()

    }
}
