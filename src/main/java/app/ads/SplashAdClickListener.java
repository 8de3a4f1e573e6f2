/*
 * Handles clicks using four untyped slots whose meaning depends on the type. Type 0 refreshes a
 * banner: it clears the banner container, cancels the AdManager's current countdown, and starts a
 * new CountdownTimer. That timer carries a BannerLoader for the activity, ad unit id and
 * container, and its delay comes from the manager's bannerRefreshMillis. Other types forward all
 * four slots and the view to a handler in another library.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.impl.z1_2;

import banner.BannerLoader;
import tasks.RetryRunnable;

public final class SplashAdClickListener implements View.OnClickListener {

    // Selects which click action runs; 0 restarts the banner countdown.
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public SplashAdClickListener(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            default:
                z1_2.V((z1_2) this.first, (com.applovin.impl.sdk.ad.b_2) this.second, (com.applovin.impl.sdk.k) this.third, (Activity) this.fourth, view);
                return;
            case 0:
                AdManager adManager = (AdManager) this.first;
                FrameLayout frameLayout = (FrameLayout) this.second;
                AppCompatActivity appCompatActivity = (AppCompatActivity) this.third;
                String str = (String) this.fourth;
                adManager.getClass();
                frameLayout.removeAllViews();
                // durationMillis takes the manager's refresh delay, while intervalMillis is fixed
                // at 1000 ms.
                long delayMillis = adManager.bannerRefreshMillis;
                BannerLoader bannerLoader = new BannerLoader(adManager, appCompatActivity, str, frameLayout, 6);
                CountdownTimer currentTimer = adManager.bannerTimer;
                // The old timer's pending task is removed from its own handler, so the old
                // countdown does not keep running alongside the new one.
                if (currentTimer != null) {
                    RetryRunnable pendingTask = currentTimer.task;
                    if (pendingTask != null) {
                        currentTimer.handler.removeCallbacks(pendingTask);
                    }
                }
                CountdownTimer timer = new CountdownTimer();
                Handler handler = new Handler();
                timer.handler = handler;
                timer.intervalMillis = 1000L;
                timer.durationMillis = delayMillis;
                timer.bannerLoader = bannerLoader;
                // The new timer is stored on the manager, so the next click can find and cancel
                // its task.
                adManager.bannerTimer = timer;
                RetryRunnable previousTask = timer.task;
                if (previousTask != null) {
                    handler.removeCallbacks(previousTask);
                }
                // The task is stored on the timer before posting, and its first run comes 1000 ms
                // after the click.
                RetryRunnable newTask = new RetryRunnable(timer, 4);
                timer.task = newTask;
                handler.postDelayed(newTask, 1000L);
                return;
        }
    }
}
