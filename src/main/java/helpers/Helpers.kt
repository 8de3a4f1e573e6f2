/*
 * Adds small Context and String extensions for tinting icons and resolving locales.
 */
package helpers

import android.content.Context
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.core.utils.LocaleResolver
import app.share.PreferencesStore
import java.util.Locale

/** Tints [imageView] with the colour [color] (a selected or unselected tab's icon). */
fun Context.setColorFilterImage(@ColorRes color: Int, imageView: ImageView) {
    // The resource id is first turned into an actual colour for this context; setColorFilter(int)
    // then tints with SRC_ATOP, recolouring the icon while keeping its shape.
    imageView.setColorFilter(ContextCompat.getColor(this, color))
}

/** This language code's locale, through the app's locale helper (LocaleResolver.resolveLocale). */
fun String.asLocale(pref: PreferencesStore, key: String, saved: String): Locale =
    LocaleResolver.resolveLocale(this, pref, key, saved)
