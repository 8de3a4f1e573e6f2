package app.utils

import android.app.Activity
import extensions.AdClickLogger

/** Hides the system bars again once a dialog over the activity is gone. */
fun Activity.hide() = AdClickLogger.hideSystemBars(this)
