/*
 * Gathers the inputs for sizing memory use: the activity manager, the display metrics wrapped with
 * the number 4, and a multiplier. The multiplier starts at BYTES_PER_PIXEL, which is 4 below
 * Android O and 1 from O on. It is set to 0 on low-RAM devices running Android O or later.
 */
package image.cache;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import app.velmetro.MultiTypeHolder;

public final class MemorySizeCalculator {
  /**
   * Fixed once, when the class is loaded.
   */
  public static final int BYTES_PER_PIXEL =
      Build.VERSION.SDK_INT < Build.VERSION_CODES.O
          ? 4
          : 1;

  public final Context context;
  public final ActivityManager activityManager;
  public final MultiTypeHolder screenSizes;
  public float sizeMultiplier = BYTES_PER_PIXEL;

  public MemorySizeCalculator(Context context) {
    this.context = context;
    activityManager =
        (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    screenSizes =
        new MultiTypeHolder(
            context.getResources().getDisplayMetrics(),
            4);
    // Both conditions must hold, so low-RAM devices below Android O keep the default multiplier.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        && activityManager.isLowRamDevice()) {
      sizeMultiplier = 0f;
    }
  }

}
