/*
 * A dialog that fills the screen with a white, non-cancellable view and records the kind it was
 * built with.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** The plain full-screen cover shown behind an app-open ad (kind 1) while it opens. */
public final class FullScreenDialog extends Dialog {
    public final int kind;

    public FullScreenDialog(Context context, int kind) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.kind = kind;
        View cover = new View(context);
        cover.setBackgroundColor(Color.WHITE);
        setContentView(cover);
        // Back presses can't close it, so only code dismisses it.
        setCancelable(false);
    }
}
