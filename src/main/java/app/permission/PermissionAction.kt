/*
 * Runs one of three permission-screen actions on a FemPermissionActivity, chosen by type each time
 * the object is invoked as a function. Type 0 handles storage. On Android 13 and later it only
 * marks permission as granted. Otherwise it marks it granted and disables the storage icon with a
 * check mark, or it requests WRITE_EXTERNAL_STORAGE with request code 1. Type 1 does the same icon
 * update for POST_NOTIFICATIONS or requests it with code 2, and never touches permissionGranted.
 * Any other type moves on only when permissionGranted is set, and otherwise shows a blocking
 * dialog.
 */
package app.permission

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Build
import android.text.Html
import app.ads.AdManager
import androidx.core.content.ContextCompat
import app.databinding.PermissionBinding
import app.dialog.ButtonClickListener
import app.mixer.NavigationRunnable
import com.zenneza.funnyemoji.sticker.mixer.R
import com.zenneza.funnyemoji.sticker.mixer.view.permission.FemPermissionActivity

class PermissionAction(
    val activity: FemPermissionActivity,
    val type: Int
) : () -> Any {
    override fun invoke(): Any {
        when (type) {
            0 -> {
                // From API 33 the storage branch skips both the check and the icon update, so on
                // those versions the storage icon keeps its enabled state.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activity.permissionGranted = true
                } else if (activity.checkSelfPermission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    activity.permissionGranted = true
                    val array = (activity.binding as PermissionBinding).storageIcon
                    array.isEnabled = false
                    array.setImageDrawable(
                        ContextCompat.getDrawable(activity, R.drawable.icons8_checked_fill)
                    )
                } else {
                    // On this path permissionGranted stays false here; the outcome comes back
                    // through the activity's permission-result callback under request code 1.
                    activity.requestPermissions(
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        1
                    )
                }
            }

            1 -> {
                if (activity.checkSelfPermission(
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    val array2 = (activity.binding as PermissionBinding).notificationIcon
                    array2.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity, R.drawable.icons8_checked_fill
                        )
                    )
                    array2.isEnabled = false
                } else {
                    // Code 2 keeps this answer apart from the storage request's code 1 in the
                    // activity's result callback.
                    activity.requestPermissions(
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                        2
                    )
                }
            }

            else -> {
                // The first-time-permission flag is saved before the ad call, and the ad manager
                // is handed NavigationRunnable(activity, 1) together with the activity.
                if (activity.permissionGranted) {
                    activity.sharedPref.setFlag("SHAREDPREF_FIRST_TIME_PERMISSION")
                    AdManager.getInstance().showAd(activity, NavigationRunnable(activity, 1))
                } else {
                    // The dialog cannot be cancelled by back or outside touch. The positive label
                    // is wrapped in a font tag so that Html.fromHtml renders it in that color, and
                    // dismissal is routed to DismissListener(activity, 1).
                    AlertDialog.Builder(activity).setMessage(activity.getString(R.string.permission_popup_contents))
                        .setTitle(activity.getString(R.string.permission_required))
                        .setCancelable(false).setPositiveButton(
                            Html.fromHtml(
                                "<font color='" + "#160F30" + "'>" + activity.getString(
                                    R.string.button_action_positive
                                ) + "</font>"
                            ), ButtonClickListener(2)
                        ).setOnDismissListener(
                            DismissListener(activity, 1)
                        ).show()
                }
            }
        }
        // Unit fills the () -> Any result; it carries no value.
        return Unit
    }
}
