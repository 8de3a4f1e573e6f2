/*
 * Handles clicks by casting a single target according to the type code and running one of seven
 * unrelated actions. These are: continuing the flow after an interstitial's native ad dialog,
 * cancelling a sheet dialog on an outside touch, showing the privacy activity, switching a picker
 * between two modes, sending a message to an alert controller's handler, closing an action mode,
 * or collapsing a toolbar's expanded action view. The target must match the type, or the cast
 * throws ClassCastException.
 */
package app.ads;

import com.zenneza.funnyemoji.sticker.mixer.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import actionmode.ActionModeHandle;
import alerts.AlertViewController;
import consent.ConsentDialog;
import menu.ToolbarMenuItem;
import sheets.SheetDialog;
import toolbar.ExpandedItemPresenter;

public final class DialogClickListener implements View.OnClickListener {
    // Selects which click action runs.
    public final int type;
    public final Object target;

    public DialogClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        ToolbarMenuItem menuItem;
        switch (this.type) {
            case 0:
                // The dialog is dismissed and the flow continued before a fresh native ad load
                // starts; InterstitialFullScreenCallback sets this listener on the dialog's close
                // view.
                InterstitialFullScreenCallback callback = (InterstitialFullScreenCallback) this.target;
                callback.dialog.dismiss();
                callback.splashCallback.onNextAction();
                callback.adManager.getClass();
                Context context = callback.context;
                String adUnitId = AdState.nativeAdUnitId;
                AdManager.loadNativeAd(context, adUnitId);
                return;
            case 1:
                SheetDialog sheetDialog = (SheetDialog) this.target;
                // Only a cancelable dialog that is currently showing reacts to the click.
                if (sheetDialog.cancelable && sheetDialog.isShowing()) {
                    // The windowCloseOnTouchOutside theme attribute is read once, defaulting to
                    // true, and cached on the dialog so later clicks skip the lookup; the
                    // TypedArray is recycled after the read.
                    if (!sheetDialog.canceledOnTouchOutsideSet) {
                        TypedArray obtainStyledAttributes = sheetDialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        sheetDialog.canceledOnTouchOutside = obtainStyledAttributes.getBoolean(0, true);
                        obtainStyledAttributes.recycle();
                        sheetDialog.canceledOnTouchOutsideSet = true;
                    }
                    if (sheetDialog.canceledOnTouchOutside) {
                        sheetDialog.cancel();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                ((ConsentDialog) this.target).privacyManager.showPrivacyActivity();
                return;
            case 3:
                com.google.android.material.datepicker.j_2 picker = (com.google.android.material.datepicker.j_2) this.target;
                // Value 2 becomes 1 and value 1 becomes 2, and each change announces the matching
                // string for accessibility; any other value leaves the picker unchanged.
                int i = picker.e;
                if (i == 2) {
                    picker.c(1);
                    picker.h.announceForAccessibility(picker.getString(R.string.mtrl_picker_toggle_to_day_selection));
                    return;
                } else {
                    if (i == 1) {
                        picker.c(2);
                        picker.g.announceForAccessibility(picker.getString(R.string.mtrl_picker_toggle_to_year_selection));
                        return;
                    }
                    return;
                }
            case 4:
                AlertViewController controller = (AlertViewController) this.target;
                // Sends message code 1 with the dialog attached to the controller's handler, which
                // processes it on that handler's thread.
                controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
                return;
            case 5:
                ((ActionModeHandle) this.target).close();
                return;
            default:
                // A missing presenter or no expanded item makes the click a no-op.
                ExpandedItemPresenter presenter = ((Toolbar) this.target).M;
                if (presenter == null) {
                    menuItem = null;
                } else {
                    menuItem = presenter.expandedItem;
                }
                if (menuItem != null) {
                    menuItem.collapseActionView();
                    return;
                }
                return;
        }
    }
}
