package app.callbacks;

import android.app.ActivityOptions;
import android.content.Intent;

import app.core.utils.AdClickLogger;
import app.dialog.ConfirmDialog;

import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.customize.CustomizeActivity;

import java.io.IOException;

/**
 * One class serves three actions picked by kind; payload and context change type with kind, so the
 * casts in invoke must match the constructor used.
 */
public final class DialogActionLambda implements kotlin.jvm.functions.Function0<Object> {
    public final int kind; public final Object payload; public final Object context;
    public DialogActionLambda(ConfirmDialog payload, CustomizeActivity context, int kind) { this.kind = kind; this.payload = payload; this.context = context; }
    @Override public final Object invoke() { int kind = this.kind; kotlin.Unit unit = kotlin.Unit.INSTANCE; Object payload = this.payload; Object context = this.context; switch (kind) {
        case 0: { ((ConfirmDialog) payload).dismiss(); ((CustomizeActivity) context).finish(); return unit; }
        // Kind 1 (a restart on the view model's pendingIndex, which nothing sets) and the default (an
        // HTTP/2 reader the release build had merged in) stand in DialogActionLambdaRest.java.
        default: return unit;
    } } }
