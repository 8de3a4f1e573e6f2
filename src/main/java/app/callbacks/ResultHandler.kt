package app.callbacks

import android.app.Dialog
import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.zenneza.funnyemoji.sticker.mixer.R
import databinding.DialogAddPackageBinding
import app.dialog2.LoadingDialog
import app.share.ErrorState
import app.share.LoadingState
import app.share.SuccessState
import app.share.UiState
import app.share.createCacheUri
import com.zenneza.funnyemoji.sticker.mixer.adapter.FemAddPackageAdapter
import com.zenneza.funnyemoji.sticker.mixer.model.EmojiModel
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.customize.CustomizeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Handles the "add to package" flow; [kind] selects the screen it serves:
 * 0 saves an emoji from the customize screen, 1 and 2 react to the upload
 * state on the home screen and the package detail screen, anything else
 * delegates to the suggest screen.
 */
class ResultHandler(
    private val target: Any?,
    private val extra: Any?,
    private val listener: View.OnCreateContextMenuListener,
    private val adapter: FemAddPackageAdapter,
    private val binding: ViewBinding,
    val kind: Int,
) : (Any?) -> Any? {
    
    /**
     * Each kind casts the constructor arguments and p1 to fixed types, so a mismatched pairing
     * throws ClassCastException. Every branch returns Unit except the last, which returns the
     * suggest screen's result.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val activity = target as CustomizeActivity
                val imagePath = extra as EmojiModel
                val dialog = listener as Dialog
                val dialogBinding = binding as DialogAddPackageBinding
                val view = p1 as View
                
                val dialogLoading = LoadingDialog(activity)
                
                // The same cache uri string is both stored by insert and passed to the handler, so
                // the saved row and the handler refer to one url.
                val imageUrl = createCacheUri(
                    context = activity,
                    emojiModel = imagePath
                ).toString()
                val data = activity.dataLocalViewModel
                    .insert(
                        imagePath.name,
                        imageUrl,
                        activity.secondaryItems
                    )
                val handler = PackageSelectionAction(
                    dialogLoading,
                    dialog,
                    activity,
                    imageUrl,
                    imagePath,
                    adapter,
                    dialogBinding,
                    0
                )
                // Observing with the activity as lifecycle owner delivers results only while the
                // activity is active and drops the observer when it is destroyed.
                data.observe(activity) { handler(it) }
            }
            // Kinds 1, 2 and the default (the home tab, package detail and suggestion screens, which
            // use their own dialogs now) stand in ResultHandlerRest.kt.
            else -> Unit
        }
        return Unit
    }
    
}
