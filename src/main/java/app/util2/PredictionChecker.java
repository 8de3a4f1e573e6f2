/*
 * Asks PredictionEngine.predict for a batch of one: a 30-element float row filled with zeros,
 * paired with the text s. It reports whether the first returned label differs from "none". The
 * result is false when CrashGuard has disabled this class, or when the outer try catches a
 * Throwable.
 */
package app.util2;

import app.cache.PredictionEngine;
import app.safety.CrashGuard;

public final class PredictionChecker {
    public static final PredictionChecker INSTANCE = new PredictionChecker();

    public static boolean enabled;
    public static boolean loaded;

    public final boolean hasPrediction(String s) {
        if (CrashGuard.isDisabled(this)) return false;
        try {
            if (!CrashGuard.isDisabled(this)) {
                try {
                    float[] dense = new float[30];
                    for (int i = 0; i < 30; i++) dense[i] = 0.0F;
                    float[][] keys = new float[][]{ dense };
                    String[] text = new String[]{ s };
                    // The batch size of 1 matches the single row and the single text, and only
                    // result[0] is read.
                    String[] result = PredictionEngine.predict(1, keys, text);
                    // A null result array, or a null first label, is treated as "none" and gives
                    // false. For example, a result of ["sports"] returns true, while null returns
                    // false.
                    if (result == null || (s = result[0]) == null) s = "none";
                } catch (Throwable t) {
                    CrashGuard.handleThrowable(this, t);
                    s = null;
                }
            } else s = null;
            // A skipped or failed prediction leaves s null, which is not "none".
            return !"none".equals(s);
        } catch (Throwable t) {
            CrashGuard.handleThrowable(this, t);
            return false;
        }
    }
}
