// MixerClickListener's kind 0 (the mixer's detail list, back once FemMixerActivity is in the build),
// kind 1 (a package row: FemPackageAdapter holds that click itself, with no static to call)
// and kind 2 (a library feedback view that the release build had merged in; no job reaches it).
package com.zenneza.funnyemoji.sticker.mixer.adapter;

import android.view.View;
import android.widget.RadioButton;
import com.mbridge.msdk.config.dynamic.baseview.cusview.FeedBackLinerLayout;
import com.zenneza.funnyemoji.sticker.mixer.model.MixerModel;
import com.zenneza.funnyemoji.sticker.mixer.model.PackageModel;

final class MixerClickListenerRest {
    /**
     * Casts target and model to the types each kind expects, so a mismatch throws
     * ClassCastException; a kind other than 0, 1 or 2 does nothing.
     */
    static void onClick(int kind, Object target, Object model, View v) {
        switch (kind) {
            case 1:
                // The row's adapter, its package model and the tapped view go to the holder's
                // static handler.
                FemPackageAdapter.PackageVH.onItemClick((FemPackageAdapter) target, (PackageModel) model, v);
                // Each case returns, so no kind runs the next case's handler.
                return;
            case 0:
                // The handler takes the adapter first, then the item model, then the clicked view.
                FemDetailMixerAdapter.DetailMixerVH.onDetailItemClick((FemDetailMixerAdapter) target, (MixerModel) model, v);
                return;
            case 2:
                FeedBackLinerLayout.b((FeedBackLinerLayout) target, (RadioButton) model, v);
                return;
        }
    }
}
