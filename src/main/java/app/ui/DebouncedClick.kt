package app.ui

import android.view.View
import viewext.setOnIntervalClick

/** Runs [action] on a click, ignoring clicks that come within [interval] ms of the last one run. */
fun View.setDebouncedClick(interval: Long, action: (View) -> Unit) = setOnIntervalClick(interval) { action(this) }
