package app.ads;

import android.os.Trace;
import android.util.Log;

import com.google.android.gms.internal.measurement.zzkm;

import emoji.EmojiManager;

/**
 * Runnable whose work is chosen by taskId. startupTask is the shared instance for id 1.
 */
public final class LoaderEntry implements Runnable {

    public final int taskId;

    public static final LoaderEntry startupTask = new LoaderEntry(1);

    public LoaderEntry(int taskId) {
        this.taskId = taskId;
    }

    /**
     * The manager is not stored. This constructor only selects the timeout task, id 0.
     */
    public LoaderEntry(AppOpenManager manager) {
        this.taskId = 0;
    }

    // 0: app open load timeout, 1: measurement task, otherwise emoji loading
    @Override
    public void run() {
        switch (taskId) {
            case 0 -> Log.e("AppOpenManager", "timeout load ad ");
            case 1 -> zzkm.zzc();
            default -> {
                try {
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    // Emoji loading is skipped until an EmojiManager instance exists.
                    if (EmojiManager.instance != null) {
                        EmojiManager.get().load();
                    }
                } finally {
                    // Ending the section in finally keeps the trace balanced even when load
                    // throws.
                    Trace.endSection();
                }
            }
        }
    }

}
