package viewext

import android.os.SystemClock
import android.view.View

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.makeGone() {
    visibility = View.GONE
}

/** Runs [action] on a click, ignoring clicks that come within [interval] ms of the last one run. */
fun View.setOnIntervalClick(interval: Long, action: () -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= interval) {
            last = now
            action()
        }
    }
}

fun View.show() = makeVisible()

fun View.visible() = makeVisible()

fun View.hide() = makeGone()

fun View.gone() = makeGone()
