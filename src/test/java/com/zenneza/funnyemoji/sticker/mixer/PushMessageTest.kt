package com.zenneza.funnyemoji.sticker.mixer

import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.zenneza.funnyemoji.sticker.mixer.utils.MyFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    @Test
    fun theManifestRoutesMessagesToTheServiceWhichLogsThem() {
        val app = RuntimeEnvironment.getApplication()
        val services = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
        assertEquals(MyFirebaseMessagingService::class.java.name, services.single().serviceInfo.name)
        val message = RemoteMessage(Bundle().apply {
            putString("from", "sender-1")
            putString("mood", "happy")
        })
        MyFirebaseMessagingService().onMessageReceived(message)
        val logged = ShadowLog.getLogsForTag("SERVICE").map { it.msg }
        assertTrue(logged.contains("From: sender-1"))
        assertTrue(logged.any { it.startsWith("Message data payload: ") && it.contains("mood=happy") })
    }
}
