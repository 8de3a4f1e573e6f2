/*
 * Stand-in for RasmView (com.raedapps:rasmview, not served here): the drawing canvas of the draw
 * screen. Its state is rasmContext (the app's app.rasm.ImageState): the strokes bitmap, made at the
 * view's size; the canvas colour (textColor, set through rasmContext.listener); the brush colour
 * (backgroundColor) and the brush's size and opacity (paintSettings). A finger draws a stroke into
 * the bitmap; the view shows the canvas colour with the strokes over it.
 */
package com.raed.rasmview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.rasm.ImageState;
import canvas.BitmapRef;

public class RasmView extends View {
    /** The stroke width of a brush of size 1; paintSettings sizes run from 0 to 1. */
    private static final float MAX_STROKE = 100f;

    private final ImageState rasmContext = new ImageState();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path stroke = new Path();

    public RasmView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public ImageState getRasmContext() {
        return rasmContext;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0 && rasmContext.getBitmap() == null) {
            rasmContext.setBitmap(new BitmapRef(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(rasmContext.getTextColor());
        BitmapRef ref = rasmContext.getBitmap();
        if (ref != null) canvas.drawBitmap((Bitmap) ref.bitmap, 0f, 0f, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        BitmapRef ref = rasmContext.getBitmap();
        if (ref == null) return false;
        // Only the first pointer is read and there is no pinch or rotate, unlike the library's
        // view, which also zooms and turns the canvas.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stroke.reset();
                stroke.moveTo(event.getX(), event.getY());
                stroke.lineTo(event.getX() + 0.1f, event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                stroke.lineTo(event.getX(), event.getY());
                break;
            default:
                return true;
        }
        paint.setColor(rasmContext.getBackgroundColor());
        paint.setAlpha(Math.round(255 * rasmContext.getPaintSettings().opacity));
        paint.setStrokeWidth(Math.max(1f, MAX_STROKE * rasmContext.getPaintSettings().size));
        new Canvas((Bitmap) ref.bitmap).drawPath(stroke, paint);
        stroke.reset();
        stroke.moveTo(event.getX(), event.getY());
        invalidate();
        return true;
    }
}
