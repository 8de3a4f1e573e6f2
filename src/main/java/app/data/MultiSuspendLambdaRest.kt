// MultiSuspendLambda's kind 2, the My Icons tab's load of its package image; it goes back into
// MultiSuspendLambda once HomeFragment holds the entity it reads and ActionCoroutine is in the build.
package app.data

import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.ViewModelProvider
import app.datasync.AvatarDataViewModel
import app.home.HomeFragment
import app.share.ActionCoroutine
import app.splash.ActivityCallback
import com.bumptech.glide.Glide
import com.zenneza.funnyemoji.sticker.mixer.model.EmojiModel
import com.zenneza.funnyemoji.sticker.mixer.utils.Constant
import com.zenneza.funnyemoji.sticker.mixer.view.splash.FemSplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * captured is the object the body works on, and kind picks the body in invoke; only 2 has a body,
 * so any other kind does nothing.
 */
class MultiSuspendLambdaRest(@JvmField val captured: Any?, @JvmField val kind: Int) {
  /**
   * Suspends only in withContext; everything before it runs in whatever context the caller uses.
   */
  suspend fun invoke(scope: CoroutineScope) {
    when (kind) {
        2 -> {
            // The cast throws ClassCastException if kind 2 is paired with anything but a
            // HomeFragment.
            val homeFragment: HomeFragment = captured as HomeFragment
            // Cleared first, so after this body runs the list holds exactly one entry for
            // this fragment's package.
            Constant.emojis.clear()
            val emojis = Constant.emojis
            // Both values are read from the fragment's dataLocalEntity as it is at this moment;
            // the url is what Glide loads, and the package name labels the entry.
            val packageName = homeFragment.dataLocalEntity.packageName
            val url = homeFragment.dataLocalEntity.url
            // get() blocks the calling thread until the load finishes or fails, so this body must
            // not run on the main thread. Whatever it throws leaves the list empty, and no
            // follow-up runs.
            val bitmap = Glide.with(homeFragment).load(url).submit().get().toBitmap()
            // The list was cleared above, so this EmojiModel becomes entry 0.
            emojis.add(EmojiModel(packageName, bitmap))
            // The follow-up runs in the main context only after the bitmap has been added to the
            // list.
            withContext(Dispatchers.Main) { ActionCoroutine(homeFragment, 1)(this) }
        }
    }
  }
}
