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
public final class DialogActionLambda implements j8.a_2 {
    public final int kind; public final Object payload; public final Object context;
    public DialogActionLambda(ConfirmDialog payload, CustomizeActivity context, int kind) { this.kind = kind; this.payload = payload; this.context = context; }
    public DialogActionLambda(T8.o_2 context, T8.s_2 payload) { this.kind = 2; this.context = context; this.payload = payload; }
    @Override public final Object invoke() { int kind = this.kind; V7.s_2 unit = V7.s_2.a; Object payload = this.payload; Object context = this.context; switch (kind) {
        case 0: { ((ConfirmDialog) payload).dismiss(); ((CustomizeActivity) context).finish(); return unit; }
        // Restarts the screen: a new CustomizeActivity gets the view model's pendingIndex under
        // INTENT_KEY, then this one finishes.
        case 1: { ((ConfirmDialog) payload).dismiss(); final CustomizeActivity activity = (CustomizeActivity) context; AdClickLogger.log(activity); int defaultStatus = CustomizeActivity.DEFAULT_STATUS; int pendingIndex = activity.getCustomizeViewModel().pendingIndex; Intent intent = new Intent(activity, CustomizeActivity.class); intent.putExtra("INTENT_KEY", pendingIndex); activity.startActivity(intent, ActivityOptions.makeCustomAnimation(activity, com.zenneza.funnyemoji.sticker.mixer.R.anim.slide_in_right, com.zenneza.funnyemoji.sticker.mixer.R.anim.slide_out_left).toBundle()); activity.finish(); return unit; }
        default: {
            // Reads the preface and then every frame, closing the connection with codes matching how reading ended
            T8.o_2 connection = (T8.o_2) context; T8.s_2 reader = (T8.s_2) payload;
            // The first read runs with the flag true; a false result there is treated as an I/O
            // failure.
            try { if (!reader.a(true, this)) throw new IOException("Required SETTINGS preface not received"); while (reader.a(false, this)) { } }
            catch (IOException e) { connection.a(2, 2, e); N8.b_2.c(reader); return unit; }
            catch (Throwable e) { connection.a(3, 3, null); N8.b_2.c(reader); throw e; }
            // Reached only when reading returns false without throwing; every exit closes the
            // reader.
            connection.a(1, 9, null); N8.b_2.c(reader); return unit; }
    } } }
