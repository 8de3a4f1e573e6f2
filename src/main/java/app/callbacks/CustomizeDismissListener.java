/*
 * Dismiss listener for CustomizeActivity dialogs. Every kind logs through AdClickLogger, and kind
 * 0 first empties the activity's secondaryItems.
 */
package app.callbacks;

import android.content.DialogInterface;

import app.core.utils.AdClickLogger;

import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.customize.CustomizeActivity;

public final class CustomizeDismissListener implements DialogInterface.OnDismissListener {
    public final int kind; public final CustomizeActivity activity;
    public CustomizeDismissListener(CustomizeActivity activity, int kind) { this.kind = kind; this.activity = activity; }
    @Override public final void onDismiss(DialogInterface dialog) { final CustomizeActivity activity = this.activity; switch (kind) {
        // The list is cleared before logging, so the logger already sees an empty secondaryItems.
        case 0: activity.secondaryItems.clear(); AdClickLogger.log(activity); break;
        default: { final int defaultStatus = CustomizeActivity.DEFAULT_STATUS; AdClickLogger.log(activity); break; }
    } }
}
