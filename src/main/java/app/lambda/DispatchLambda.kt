/*
 * Runs one single-argument callback, choosing a UI action by kind and casting target, and
 * sometimes p, to the type that kind expects. A mismatched type throws ClassCastException. Handled
 * kinds return Unit, except kind 10, which returns its wrapped function's result. Unknown kinds
 * return null.
 */
package app.lambda

import com.zenneza.funnyemoji.sticker.mixer.R
import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.language.LanguageFragment
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.choose_avatar.ChooseAvatarActivity
import app.ads.CallbackDispatcher
import app.databinding.TripleCardBinding
import com.google.android.play.core.review.ReviewManagerFactory
import com.zenneza.funnyemoji.sticker.mixer.model.Language
import settings.SettingsFragment
import viewext.ViewUtils
import com.zenneza.funnyemoji.sticker.mixer.view.language.FemLanguageActivity

class DispatchLambda(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(p: Any?): Any? {
        when (kind) {
            // The avatar list's back button.
            1 -> {
                (target as ChooseAvatarActivity).onBackPressedDispatcher.onBackPressed()
                return Unit
            }

            // Opens the avatar chooser through the host activity of the language fragment.
            4 -> {
                val fragment: Fragment = target as LanguageFragment
                fragment.requireActivity()
                    .startActivity(Intent(fragment.requireContext(), ChooseAvatarActivity::class.java))
                return Unit
            }

            7 -> {
                val activity = target as FemLanguageActivity
                // This only records the choice; it does not save it or navigate anywhere.
                val language = p as Language
                activity.selectedCode = language.code
                activity.languageSelected = true
                return Unit
            }

            10 -> {
                @Suppress("UNCHECKED_CAST")
                return (target as () -> Any?).invoke()
            }

            12 -> {
                val settings = target as SettingsFragment
                // p is the star rating. The flag is saved and the button hidden for every rating,
                // but only ratings above 3, such as 4 or 5, start the in-app review flow.
                val ratingValue = p as Int
                settings.sharedPref.setFlag("SHAREDPREF_RATE_SUCCESSFULLY")
                val btnRate: ConstraintLayout = (settings.binding as TripleCardBinding).btnRate
                ViewUtils.hide(btnRate)
                if (ratingValue > 3) {
                    val recentContext = settings.requireContext()
                    // Uses the fragment's own context when applicationContext is null.
                    val appContext = recentContext.applicationContext ?: recentContext
                    val reviewManager = ReviewManagerFactory.create(appContext)
                    val task = reviewManager.requestReviewFlow()
                    // When the review request completes, CallbackDispatcher kind 14 handles it
                    // with the fragment and the manager.
                    task.addOnCompleteListener(CallbackDispatcher(14, settings, reviewManager))
                }
                val message = settings.getString(R.string.rate_thanks)
                settings.showMessage(message)
                return Unit
            }

            13 -> {
                @Suppress("UNCHECKED_CAST")
                (target as ArrayList<String>).add(p as String)
                return Unit
            }

            else -> {
                // Kind 3 and the default case (holder invokers) stand in DispatchLambdaRest.kt.
                return null
            }
        }
    }
}
