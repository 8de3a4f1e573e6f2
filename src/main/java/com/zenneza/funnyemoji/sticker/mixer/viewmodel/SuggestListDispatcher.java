/*
 * Callback that passes a UiState and the stored owner to one of two result handlers, chosen by the
 * kind fixed at construction.
 */
package com.zenneza.funnyemoji.sticker.mixer.viewmodel;

import app.share.UiState;

import androidx.lifecycle.D_2;

import j8.l_2;

public final class SuggestListDispatcher implements l_2 {
    public final int kind;
    public final D_2 owner;

    public SuggestListDispatcher(D_2 target, int i) {
        // Fixed for the object's lifetime, so each instance always calls the same handler.
        kind = i;
        owner = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // kind 0 handles the suggest list, any other value the backup list
        switch (kind) {
            case 0:
                // obj must be a UiState, or the cast throws ClassCastException; for example, kind
                // 0 lands here, while kind 1 or -3 takes the backup path.
                return RemoteViewModel$getSuggestList$1.handleResult(owner, (UiState) obj);
            default:
                return RemoteViewModel$getSuggestListBackup$1.handleResult(owner, (UiState) obj);
        }
    }
}
