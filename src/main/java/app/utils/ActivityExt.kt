package app.utils

import android.app.Activity
import extensions.AvatarViewUtils

/** Hides the system bars again once a dialog over the activity is gone. */
fun Activity.hide() = AvatarViewUtils.hideSystemBars(this)
