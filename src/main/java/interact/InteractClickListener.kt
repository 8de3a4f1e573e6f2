/*
 * Routes taps on the try-it screen's two cards to the create screen or the mixer screen.
 */
package interact

import android.content.Intent
import android.view.View
import app.databinding.CardLayoutBinding
import com.zenneza.funnyemoji.sticker.mixer.utils.Constant
import com.zenneza.funnyemoji.sticker.mixer.view.interact.FemInteractActivity
import com.zenneza.funnyemoji.sticker.mixer.view.create.FemCreateActivity
import com.zenneza.funnyemoji.sticker.mixer.view.mixer.FemMixerActivity

/**
 * The try-it screen's cards: kind 0 (the header) opens the create screen, kind 1 (the content) the
 * mixer, each with intent_key FROM_INTERACT so that their Back opens the main screen.
 */
class InteractClickListener(
    private val activity: FemInteractActivity,
    private val binding: CardLayoutBinding,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Only kind 0 opens the create screen; every other kind, not just 1, opens the mixer.
        val intent = if (kind == 0) {
            Intent(activity, FemCreateActivity::class.java)
        } else {
            Intent(activity, FemMixerActivity::class.java)
        }
        // The extra is added to whichever intent was chosen, and this screen stays beneath the new
        // one in the back stack.
        activity.startActivity(intent.putExtra("intent_key", Constant.FROM_INTERACT))
    }
}
