/*
 * One Robolectric test of what happens when the connection drops and returns. networkEvent sets or
 * clears the active network info on the shadow ConnectivityManager, calls onAvailable or onLost on
 * every registered network callback, and then drains the main looper. Losing the network on the
 * intro screen must start FemNoInternetActivity, and regaining it must finish that screen.
 */
package com.zenneza.funnyemoji.sticker.mixer

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkInfo
import android.os.Looper
import com.zenneza.funnyemoji.sticker.mixer.view.intro.FemIntroActivity
import com.zenneza.funnyemoji.sticker.mixer.view.no_internet.FemNoInternetActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class NoInternetTest {
    /**
     * A getter that looks the manager up on every use, so it always belongs to the application of
     * the running test.
     */
    private val manager get() = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private fun networkEvent(available: Boolean) {
        val network: Network = ShadowNetwork.newInstance(1)
        // The active info is set before the callbacks fire, so a callback that checks the current
        // network sees the new state; null means no active network.
        shadowOf(manager).setActiveNetworkInfo(if (available) ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) else null)
        // Only callbacks already registered receive the event, so every screen under test must be
        // set up before this is called.
        shadowOf(manager).networkCallbacks.forEach { if (available) it.onAvailable(network) else it.onLost(network) }
        // Draining the looper lets work posted by the callbacks, such as starting or finishing an
        // activity, run before the assertions.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun losingTheNetworkOpensTheNoInternetScreenAndRegainingItClosesIt() {
        val intro = Robolectric.buildActivity(FemIntroActivity::class.java).setup().get()
        networkEvent(false)
        assertEquals(FemNoInternetActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
        // A started intent is only recorded, so the offline screen is built separately; its setup
        // registers the callback that the later event reaches.
        val offline = Robolectric.buildActivity(FemNoInternetActivity::class.java).setup().get()
        assertFalse(offline.isFinishing)
        val message = ArrayList<android.view.View>()
        // FIND_VIEWS_WITH_TEXT collects every view showing the message, and exactly one is
        // expected.
        offline.window.decorView.findViewsWithText(message, offline.getString(R.string.txt_no_internet), android.view.View.FIND_VIEWS_WITH_TEXT)
        assertEquals(1, message.size)
        networkEvent(true)
        assertTrue(offline.isFinishing)
    }
}
