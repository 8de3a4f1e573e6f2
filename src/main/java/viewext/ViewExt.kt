/*
 * Collects view helpers as extension functions, plus a ViewUtils object that exposes them as
 * static methods for Java. Many names forward to a few implementations (makeVisible, makeGone,
 * makeInvisible, setOnIntervalClick), so a change to those reaches every alias. Each
 * throttled-click call installs a new listener with its own timer, replacing the view's previous
 * click listener.
 */
package viewext

import android.os.SystemClock
import android.view.View
import android.widget.TextView

// The app's view helpers, one set for every screen: visibility, throttled clicks and the selected
// look.

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.makeGone() {
    visibility = View.GONE
}

fun View.show() = makeVisible()

fun View.visible() = makeVisible()

fun View.hide() = makeGone()

fun View.gone() = makeGone()

/**
 * The JVM name avoids a clash: View.show() also compiles to a static show(View) in this file's
 * class.
 */
@JvmName("showView")
fun show(view: View) = view.makeVisible()

@JvmName("hideView")
fun hide(view: View) = view.makeGone()

/** Marks the view selected, which gives it its highlighted look. */
fun View.highlight() {
    // Nothing here clears isSelected, so the look stays until a caller sets it false.
    isSelected = true
}

/** Closes the soft keyboard that this view's window holds open. */
fun View.hideKeyboard() {
    (context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

fun TextView.resetText() {
    text = ""
}

/** Runs [action] on a click, ignoring clicks that come within [interval] ms of the last one run. */
fun View.setOnIntervalClick(interval: Long, action: () -> Unit) {
    // Held in the closure, so each listener has its own timer; 0 means nothing has run yet, which
    // lets the first click through.
    var last = 0L
    setOnClickListener {
        // elapsedRealtime is monotonic, so wall-clock changes neither block nor release clicks.
        val now = SystemClock.elapsedRealtime()
        // With an interval of 500: a click at 1000 runs, one at 1300 is ignored without resetting
        // the timer, and one at 1500 runs.
        if (last == 0L || now - last >= interval) {
            last = now
            action()
        }
    }
}

fun View.clickWithDebounce(interval: Long, action: () -> Unit) = setOnIntervalClick(interval, action)

fun View.setDebouncedClickListener(interval: Long, action: () -> Unit) = setOnIntervalClick(interval, action)

fun View.setThrottledClickListener(interval: Long, action: () -> Unit) = setOnIntervalClick(interval, action)

fun View.setThrottledClick(interval: Long, action: () -> Unit) = setOnIntervalClick(interval, action)

fun View.clicks(interval: Long, action: () -> Unit) = setOnIntervalClick(interval, action)

/** The same helpers for callers that name them through ViewUtils. */
object ViewUtils {
    @JvmStatic
    fun show(view: View) = view.makeVisible()

    @JvmStatic
    fun visible(view: View) = view.makeVisible()

    @JvmStatic
    fun hide(view: View) = view.makeGone()

    @JvmStatic
    fun gone(view: View) = view.makeGone()

    @JvmStatic
    fun invisible(view: View) = view.makeInvisible()

    @JvmStatic
    fun makeInvisible(view: View) = view.makeInvisible()

    /** A short press-in and back, so a tap shows. */
    @JvmStatic
    fun animateClick(view: View) {
        // Takes 200 ms in all and always ends at full scale, whatever scale the view had before.
        view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100)
            .withEndAction { view.animate().scaleX(1f).scaleY(1f).setDuration(100) }
    }

    @JvmStatic
    fun applyStyle(view: View) = view.highlight()

    // The listener receives the view itself as the clicked view.
    @JvmStatic
    fun setDebouncedClick(view: View, interval: Long, listener: View.OnClickListener) =
        view.setOnIntervalClick(interval) { listener.onClick(view) }

    @JvmStatic
    fun hideKeyboard(view: View) = view.hideKeyboard()

    @JvmStatic
    fun setOnDebounceClickListener(view: View, interval: Long, action: () -> Any?) =
        view.setOnIntervalClick(interval) { action() }

    /**
     * Runs onGranted once the app may write to the gallery: at once from API 29 (MediaStore needs
     * no permission), below that once the storage permission is held, asking for it when missing.
     */
    @JvmStatic
    fun requestStoragePermission(activity: androidx.activity.ComponentActivity, onGranted: () -> Any?) {
        val permission = android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        if (android.os.Build.VERSION.SDK_INT >= 29 ||
            activity.checkSelfPermission(permission) == android.content.pm.PackageManager.PERMISSION_GRANTED
        ) {
            onGranted()
            return
        }
        // Registers directly on the activity's registry under the fixed key "storage" and launches
        // at once; a refusal calls nothing, so the caller hears only of a grant.
        activity.activityResultRegistry.register("storage", androidx.activity.result.contract.ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) onGranted()
        }.launch(permission)
    }
}
