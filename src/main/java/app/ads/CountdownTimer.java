/*
 * Holds the handler, pending task, one-second interval, total delay and banner loader for one
 * banner refresh countdown.
 */
package app.ads;

import android.os.Handler;

import banner.BannerLoader;
import tasks.RetryRunnable;

public final class CountdownTimer {
    public Handler handler;
    public RetryRunnable task;
    public long intervalMillis;
    public long durationMillis;
    public BannerLoader bannerLoader;
}
