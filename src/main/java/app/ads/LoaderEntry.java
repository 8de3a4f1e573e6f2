package app.ads;

import android.util.Log;

/**
 * Runnable whose work is chosen by taskId.
 */
public final class LoaderEntry implements Runnable {

    public final int taskId;

    public LoaderEntry(int taskId) {
        this.taskId = taskId;
    }

    /**
     * The manager is not stored. This constructor only selects the timeout task, id 0.
     */
    public LoaderEntry(AppOpenManager manager) {
        this.taskId = 0;
    }

    // 0: app open load timeout
    @Override
    public void run() {
        switch (taskId) {
            case 0 -> Log.e("AppOpenManager", "timeout load ad ");
        }
    }

}
