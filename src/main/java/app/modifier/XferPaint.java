/*
 * Holds one shared Paint whose SRC transfer mode makes draws replace destination pixels, alpha
 * included, instead of blending.
 */
package app.modifier;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public abstract class XferPaint {
    public static final Paint paint;

    static {
        Paint tempPaint = new Paint();
        tempPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));

        paint = tempPaint;
    }
}
