/*
 * A non-cancelable preview dialog that shows an emoji image and offers five buttons. Download and
 * share each build a single PNG EmojiModel, show a LoadingDialog, and start EmojiImportTask on a
 * new IO coroutine scope. Add and add-icon build the same kind of model and pass it to their
 * callbacks. Close only dismisses. Each button dismisses the dialog before or after its work and
 * then fires its own nullable callback, which the caller sets after construction.
 */
package app.dialog2

import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import com.zenneza.funnyemoji.sticker.mixer.R
import app.cache.FileCache
import app.databinding.ComplexBaseBinding
import viewext.clicks
import app.share.EmojiImportTask
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zenneza.funnyemoji.sticker.mixer.base.BaseDialog
import com.zenneza.funnyemoji.sticker.mixer.model.EmojiModel
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * bitmap takes priority over imageUrl, both for display and for the exported image.
 */
class EmojiPreviewDialog(
    val context2: Context,
    val bitmap: Bitmap?,
    val imageUrl: String,
) : BaseDialog(context2, 22) {
    override val layoutID: Int
        get() = R.layout.dialog_result
    lateinit var emoji: EmojiModel

    override val cancelable: Boolean
        get() = false

    override fun initView() {
        // A supplied bitmap is loaded with disk caching off; the URL is used only when bitmap is
        // null.
        bitmap?.let {
            Glide.with(context2)
                .asBitmap()
                .load(it)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(binding<ComplexBaseBinding>().badgeView)
        } ?: Glide.with(context2)
            .asBitmap()
            .load(imageUrl)
            .into(binding<ComplexBaseBinding>().badgeView)
        // Both text views are marked selected so that marquee scrolling can run, if the layout
        // enables it.
        binding<ComplexBaseBinding>().nameText.text =
            context2.getString(R.string.x_pack) + " (Whatsapp + Telegram)"
        binding<ComplexBaseBinding>().nameText.isSelected = true
        binding<ComplexBaseBinding>().detailText.isSelected = true
    }

    override fun observers() {
        onClose?.invoke()
    }

    /**
     * None of these callbacks is required; a null one is simply skipped after its button's work is
     * done.
     */
    var onDownload: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null
    var onShare: (() -> Any?)? = null

    var onAdd: ((EmojiModel) -> Unit)? = null
    var onAddIcon: ((EmojiModel) -> Unit)? = null
    var onClose: (() -> Unit)? = null

    override fun initAction() {
        binding<ComplexBaseBinding>().btnDownload.clicks(500) {
            context2.apply {
                // With no constructor bitmap, the image is taken from whatever drawable badgeView
                // shows at the moment of the click. That can be the image Glide loaded from
                // imageUrl.
                val emojis = arrayListOf(
                    EmojiModel(
                        name = FileCache.newFileName() + ".png",
                        bitmap = bitmap ?: binding<ComplexBaseBinding>().badgeView.drawable.toBitmap()
                    )
                )
                LoadingDialog(this).also {
                    it.show()
                }.also { loadingDialog ->
                    val beginTime = System.currentTimeMillis()
                    // This standalone scope is not tied to the dialog, so the dismiss below does
                    // not cancel the import. The final argument 0 is the only one that differs
                    // from the share path, which passes 1.
                    CoroutineScope(Job() + Dispatchers.IO).launch(
                        block = EmojiImportTask(
                            emojis,
                            this,
                            beginTime,
                            loadingDialog,
                            0
                        )
                    )
                }
                dismiss()
                onDownload?.invoke()
            }
        }
        binding<ComplexBaseBinding>().btnShare.clicks(500) {
            // Unlike download, share dismisses first and then builds the model from badgeView.
            dismiss()
            context2.apply {
                val emojis = arrayListOf(
                    EmojiModel(
                        name = FileCache.newFileName() + ".png",
                        bitmap = bitmap ?: binding<ComplexBaseBinding>().badgeView.drawable.toBitmap()
                    )
                )
                val beginTime = System.currentTimeMillis()
                LoadingDialog(this).also {
                    it.show()
                }.also { loadingDialog ->
                    CoroutineScope(Job() + Dispatchers.IO).launch(
                        block = EmojiImportTask(
                            emojis,
                            this,
                            beginTime,
                            loadingDialog,
                            1
                        )
                    )
                }
                onShare?.invoke()
            }
        }

        binding<ComplexBaseBinding>().btnClose.clicks(500) {
            dismiss()
            onCancel?.invoke()
        }

        binding<ComplexBaseBinding>().btnAdd.clicks(500) {
            // emoji is lateinit and is assigned only by the add and add-icon buttons; reading it
            // before either is clicked throws.
            emoji = EmojiModel(
                name = FileCache.newFileName() + ".png",
                bitmap = bitmap ?: binding<ComplexBaseBinding>().badgeView.drawable.toBitmap()
            )
            dismiss()
            onAdd?.invoke(emoji)
        }

        binding<ComplexBaseBinding>().btnAddIcon.clicks(500) {
            dismiss()
            emoji = EmojiModel(
                name = FileCache.newFileName() + ".png",
                bitmap = bitmap ?: binding<ComplexBaseBinding>().badgeView.drawable.toBitmap()
            )
            onAddIcon?.invoke(emoji)
        }
    }
}
