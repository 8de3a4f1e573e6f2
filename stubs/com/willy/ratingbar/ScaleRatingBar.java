/*
 * Stand-in for SimpleRatingBar's ScaleRatingBar (JitPack only, not served here): the platform's
 * rating bar, with the rating the dialog reads.
 */
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

public class ScaleRatingBar extends AppCompatRatingBar {
    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fixed here; the library's bar reads these from its layout attributes.
        setNumStars(5);
        setStepSize(1f);
    }
}
