/*
 * Suspends on repository.q(), cast to Boolean. On false it returns with the dialog still shown;
 * otherwise it dismisses the dialog and opens a multi-item share chooser that grants read access
 * to the URIs.
 */
package app.share

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.dialog2.LoadingDialog
import u8.F_2

suspend fun shareImages(
    repository: F_2,
    progressDialog: LoadingDialog,
    context: Context,
    uris: ArrayList<Uri>
) {
    // Waits for the pending result before opening the share sheet
    if (!(repository.q() as Boolean)) return
    progressDialog.dismiss()
    val intent = Intent().apply {
        action = Intent.ACTION_SEND_MULTIPLE
        type = "*/*"
        putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
    }
    val shareIntent = Intent.createChooser(intent, "Share Images")
    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    context.startActivity(shareIntent)
}
