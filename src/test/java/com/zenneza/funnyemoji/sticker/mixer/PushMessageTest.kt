/*
 * Pushes one message through the Firebase Messaging library and follows it to the app's service.
 * The RECEIVE intent goes to FcmBroadcastProcessor, and the test captures the service start that
 * results. It then builds MyFirebaseMessagingService from that start intent, runs one start
 * command, and waits for the lines the service logs under the tag SERVICE.
 */
package com.zenneza.funnyemoji.sticker.mixer

import android.content.Intent
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.zenneza.funnyemoji.sticker.mixer.utils.MyFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    /**
     * Re-read on every call, so the polling at the end of the test sees lines logged since the
     * last check.
     */
    private fun logged() = ShadowLog.getLogsForTag("SERVICE").map { it.msg }

    @Test
    fun aDeliveredMessageStartsTheManifestsServiceWhichLogsIt() {
        val app = RuntimeEnvironment.getApplication()
        // A high-priority message as Play services broadcasts it; the library queues it and starts the service.
        val message = Intent("com.google.android.c2dm.intent.RECEIVE").addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
            .putExtra("from", "sender-1").putExtra("google.message_id", "m-1").putExtra("mood", "happy")
        FcmBroadcastProcessor(app).process(message)
        idleUntil { shadowOf(app).peekNextStartedService() != null }
        // peekNextStartedService only looks at the start, while nextStartedService removes it from
        // the queue and returns it.
        val start = shadowOf(app).nextStartedService
        assertEquals("com.google.firebase.MESSAGING_EVENT", start.action)
        assertEquals(MyFirebaseMessagingService::class.java.name, start.component!!.className)
        // Uses the exact intent the library sent, so its extras (from, mood) reach the service;
        // startCommand(0, 1) passes flags 0 and start id 1.
        Robolectric.buildService(MyFirebaseMessagingService::class.java, start).create().startCommand(0, 1)
        idleUntil { logged().size >= 2 }
        assertTrue(logged().contains("From: sender-1"))
        assertTrue(logged().any { it.startsWith("Message data payload: ") && it.contains("mood=happy") })
    }
}
