/*
 * Asks for storage, media-image or notification permission on the given activity through the
 * platform dialog.
 */
package com.zenneza.funnyemoji.sticker.mixer.utils

import android.Manifest
import android.app.Activity
import androidx.core.app.ActivityCompat

/**
 * The permission requests of the permission screen; the results come back to the activity's
 * onRequestPermissionsResult as code 1 (storage) and code 2 (notifications).
 */
object PermissionUtil {
    @JvmStatic
    fun requestPermissionStorage(activity: Activity) {
        // Both storage requests use code 1, so the result handler can't tell them apart by code.
        // No API level is checked here, so the caller picks which one to use.
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
    }

    @JvmStatic
    fun requestPermissionStorageApi33(activity: Activity) {
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.READ_MEDIA_IMAGES), 1)
    }

    @JvmStatic
    fun requestPermissionNotify(activity: Activity) {
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 2)
    }
}
