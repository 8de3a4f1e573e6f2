// ImageSave.kt's downloadRemoteImages, the suggestion screen's download; it goes back into
// ImageSave.kt once FemSuggestActivity is in the build.
package app.share

/**
 * Loads every remote link, with the host picked by Constant.stateCallApi. The share sheet opens
 * only after every image has arrived and every cache write has returned a URI.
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

                    // File names come from the arrival time in milliseconds, not from the remote
                    // link.
                    newList.add(
                        EmojiModel(
                            resource, System.currentTimeMillis().toString() + ".png"
                        )
                    )

                    // Completion is found by count, so the share runs in whichever callback
                    // delivers the last bitmap, in any arrival order.
                    if (newList.size == originals.size) {
                        val uris = arrayListOf<Uri>()

                        newList.forEach {
                            val uri = createCacheUri(
                                context,
                                it
                            )
                            if (uri != null) uris.add(uri)
                        }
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

