/*
 * Builds its views in onCreate, so they exist only once the dialog is first shown. One text's tap
 * passes case 3, the binding and this dialog to MixerClickListener. The other dismisses first and
 * then calls onExit.
 */
package app.dialog2

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.RatingBaseBinding
import com.zenneza.funnyemoji.sticker.mixer.R
import com.zenneza.funnyemoji.sticker.mixer.adapter.MixerClickListener

/**
 * The rating prompt (layout dialog_rate): the stars, "Rate", which hands a chosen rating to
 * [onRatingSelected] (MixerClickListener's rating case), and "Exit" ([onExit]). Cancelling it
 * goes to [onClose].
 */
class RatingDialog(
    activity: Activity,
    val onExit: () -> Unit,
    @JvmField val onRatingSelected: (Any?) -> Any?,
    val onClose: (Dialog?) -> Unit,
) : Dialog(activity) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated with a null parent, so its root's layout_ attributes are not
        // applied and the dialog window decides its size.
        val binding = DataBindingUtil.inflate<RatingBaseBinding>(layoutInflater, R.layout.dialog_rate, null, false)
        setContentView(binding.root)
        binding.subtitleText.setOnClickListener(MixerClickListener(3, binding, this))
        binding.titleText.setOnClickListener {
            dismiss()
            onExit()
        }
        // Only a cancel, such as back or a touch outside, reaches onClose. dismiss() on the exit
        // tap does not fire the cancel listener, so onExit and onClose do not both run from that
        // tap.
        setOnCancelListener { onClose(this) }
    }
}
