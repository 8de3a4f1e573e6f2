package com.zenneza.funnyemoji.sticker.mixer.adapter;

import android.view.View;
import android.widget.Toast;

import app.dialog2.RatingDialog;
import app.databinding.RatingBaseBinding;
import com.zenneza.funnyemoji.sticker.mixer.R;

/**
 * One listener class serves several unrelated views. `kind` picks the handler, and `target` and
 * `model` must be the exact types that case casts to, or the click throws ClassCastException.
 */
public final class MixerClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object model;

    public MixerClickListener(int kind, Object target, Object model) {
        this.kind = kind;
        this.target = target;
        this.model = model;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            // Kinds 0 (the mixer's detail list), 1 (a package row) and 2 (a library feedback view)
            // stand in MixerClickListenerRest.java.
            // Every kind other than 0 to 2 is treated as the rating dialog's submit button.
            default:
                RatingBaseBinding ratingBaseBinding = (RatingBaseBinding) target;
                RatingDialog ratingDialog = (RatingDialog) model;

                // The rating is truncated to int, so a bar below one full star counts as zero. In
                // that case only the warning is shown and the dialog stays open.
                if (((int) ratingBaseBinding.ratingBar.getRating()) == 0) {
                    Toast.makeText(ratingDialog.getContext(), ratingDialog.getContext().getString(R.string.warning_no_star), Toast.LENGTH_SHORT).show();
                } else {
                    ratingDialog.onRatingSelected.invoke((int) ratingBaseBinding.ratingBar.getRating());
                    ratingDialog.dismiss();
                }
        }
    }
}
