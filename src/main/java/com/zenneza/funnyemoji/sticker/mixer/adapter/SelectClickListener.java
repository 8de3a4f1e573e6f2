/*
 * Routes a list-item tap to the click handler of one of six adapters, picked by an integer kind
 * fixed at construction. The adapter and model are stored as plain references, and onClick casts
 * them to the types that belong to that kind. A listener built with a kind whose adapter or model
 * type does not match will throw ClassCastException on the first tap.
 */
package com.zenneza.funnyemoji.sticker.mixer.adapter;

import android.view.View;

import androidx.recyclerview.widget.S_2;

import com.zenneza.funnyemoji.sticker.mixer.model.AccessoryModel;
import com.zenneza.funnyemoji.sticker.mixer.model.FemTextModel;
import com.zenneza.funnyemoji.sticker.mixer.model.Language;
import com.zenneza.funnyemoji.sticker.mixer.model.TypeMixerModel;

public final class SelectClickListener implements View.OnClickListener {
    public final int kind;
    public final S_2 adapter;
    public final int position;
    public final Object model;

    public SelectClickListener(S_2 adapter, int position, Object model, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
        this.model = model;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                FemLanguageAdapter.LanguageVH.onLanguageItemClick((FemLanguageAdapter) adapter, position, (Language) model, v);
                return;
            case 1:
                FemTextColorAdapter.TextColorVH.handleItemClick((FemTextColorAdapter) adapter, position, (FemTextModel) model, v);
                return;
            case 2:
                FemTextFontAdapter.TextFontVH.handleItemClick((FemTextFontAdapter) adapter, position, (FemTextModel) model, v);
                return;
            case 3:
                FemTypeAdapter.TypeVH.handleItemClick((FemTypeAdapter) adapter, position, (AccessoryModel) model, v);
                return;
            case 4:
                // The type detail handler takes the model before the position, unlike the other
                // handlers.
                FemTypeDetailAdapter.TypeDetailVH.handleItemClick((FemTypeDetailAdapter) adapter, (AccessoryModel) model, position, v);
                return;
            // Any kind outside 0 to 4 lands here, so an unexpected kind value is handled as a type
            // mixer click rather than rejected.
            default:
                FemTypeMixerAdapter.TypeMixerVH.onItemClick((FemTypeMixerAdapter) adapter, position, (TypeMixerModel) model, v);
        }
    }

    /**
     * Constructor for type detail rows: kind is fixed at 4, so onClick casts to
     * FemTypeDetailAdapter and AccessoryModel.
     */
    public SelectClickListener(FemTypeDetailAdapter adapter, AccessoryModel model, int position) {
        this.kind = 4;
        this.adapter = adapter;
        this.model = model;
        this.position = position;
    }
}
