/*
 * Stand-in for RasmView (com.raedapps:rasmview, not served here): the drawing canvas. It shows a
 * plain canvas; the drawing work comes with the draw screen.
 */
package com.raed.rasmview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RasmView extends View {
    public RasmView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
