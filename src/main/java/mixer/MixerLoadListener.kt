/*
 * Reacts to Glide finishing or failing the load of a mixed emoji image.
 */
package mixer

import android.graphics.drawable.Drawable
import android.widget.Toast
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zenneza.funnyemoji.sticker.mixer.R
import com.zenneza.funnyemoji.sticker.mixer.view.mixer.FemMixerActivity

/**
 * The load of a mix ([name] is its file, u1_u2.png): once it comes the loading dialog closes, the
 * name completes the mix's URL and the result dialog opens; a failed load closes the dialog and
 * says so.
 */
class MixerLoadListener(private val activity: FemMixerActivity, private val name: String) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        activity.femLoadingDialog.dismiss()
        // The name is appended directly after the error text, with no separator.
        Toast.makeText(activity, activity.getString(R.string.you_got_an_error) + name, Toast.LENGTH_SHORT).show()
        // Returning false lets Glide still pass the failure on to the target as usual.
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        activity.femLoadingDialog.dismiss()
        // The name is appended before showResultDialog runs, so the dialog sees the completed URL.
        activity.api.append(name)
        activity.showResultDialog()
        // Returning false lets Glide still deliver the drawable to the target.
        return false
    }
}
