package app.fonts

// Not package "fonts": a "fonts" folder on the class path hides the system fonts that
// Robolectric's native graphics load from there.

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/** The typeface of this font resource id. */
fun Int.toTypeface(context: Context): Typeface? = ResourcesCompat.getFont(context, this)
