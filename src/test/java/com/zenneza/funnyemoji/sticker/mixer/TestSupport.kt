/*
 * Helpers shared by the Robolectric tests in this package. They provide a polling wait on the main
 * looper, a reset of FileProvider's static path cache, and a driver for the add-to-package dialog.
 */
package com.zenneza.funnyemoji.sticker.mixer

import android.os.Looper
import android.view.View
import app.databinding.DialogAddToPackageBinding
import com.zenneza.funnyemoji.sticker.mixer.adapter.FemAddPackageAdapter
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the condition holds (about 15 s at most), letting IO work finish. */
fun idleUntil(until: () -> Boolean = { true }) {
    // Each round advances 100 ms of simulated looper time, then sleeps 50 ms of real time so
    // background threads can post results. The condition is checked only after idling, so even a
    // true one costs a round. Running out returns silently, so callers assert afterwards.
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (until()) return
        Thread.sleep(50)
    }
}

/** FileProvider keeps each authority's paths in a static map; each test has its own cache dir. */
fun forgetFileProviderPaths() {
    (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
}

/** Ticks the named package in an add-to-package dialog and presses Add. */
fun DialogAddToPackageBinding.addTo(name: String) {
    idleUntil { (rcvPackage.adapter?.itemCount ?: 0) > 0 }
    rcvPackage.measure(0, 0)
    // Laid out by hand at 1080x2000 so each row has a view holder.
    rcvPackage.layout(0, 0, 1080, 2000)
    // Gives -1 when no package has that name, and the holder lookup then fails its !!.
    val row = (rcvPackage.adapter as FemAddPackageAdapter).currentList.indexOfFirst { it.name == name }
    rcvPackage.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.view_0198)!!.performClick()
    // Ticking view_0198 must enable Add; one simulated second then passes before Add is pressed.
    assertTrue(btnAdd.isEnabled)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    btnAdd.performClick()
}
