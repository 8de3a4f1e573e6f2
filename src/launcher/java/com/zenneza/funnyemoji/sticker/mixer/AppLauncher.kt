/*
 * Runs as a JUnit test under Robolectric with native graphics, so the steps happen in a fixed
 * order on one main looper: the launch activity is set up, the looper runs for a bounded span, at
 * most one activity it started is followed, and the final window is rendered. Only the first
 * activity the launch screen started is followed, so a chain of further hops is not captured.
 */
package com.zenneza.funnyemoji.sticker.mixer

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app in Robolectric, its host here (`mvn -q -Pstart test`, not one of the tests): the
 * launcher activity the manifest names, the main looper run until the splash has moved on, then
 * the screen it opened. Prints that activity's name and saves its window as target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun start() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup() drives the activity through create, start and resume. The launch intent is
        // passed in, so the activity sees the same action and extras a real launch would give it.
        var shown: Activity = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        // idleFor moves the looper clock forward by twenty seconds and runs every task that falls
        // due in that span, so delayed posts such as a splash timer fire without any real waiting.
        looper.idleFor(Duration.ofSeconds(20))
        // nextStartedActivity takes the first intent the launch screen started. Null means it
        // started none, and the launch screen itself is the one captured.
        val next: Intent? = shadowOf(shown).nextStartedActivity
        if (next != null) {
            shown = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().visible().get()
            looper.idle()
        }
        println("Showing: " + shown.javaClass.name)
        val root: View = shown.window.decorView
        // A view that has not been laid out has width or height 0, and createBitmap throws on 0,
        // so each side is raised to at least 1 pixel.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        // use closes the stream even if compress throws. The quality value 100 has no effect for
        // PNG, which is lossless.
        FileOutputStream(File("target/screen.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/screen.png")
    }
}
