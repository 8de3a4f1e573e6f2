/*
 * Gathers a category screen's views into final fields that the constructor takes from the caller,
 * in the fixed order of its parameters. The header comes in as an IncludedLayoutBinding, and the
 * sticker grid is a RecyclerView with no adapter attached here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of activity_suggest, a sticker category: the header, its sticker grid, the download,
 * Telegram and WhatsApp buttons with their labels, and the banner frame.
 */
public final class ActivitySuggestBinding extends SimpleBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Runs once per class load and records the toolbar id against 1, unlike the 2 the success
        // binding stores for the same id.
        viewsWithIds.put(com.zenneza.funnyemoji.sticker.mixer.R.id.toolbar, 1);
    }
    public final LinearLayoutCompat btnDownload;
    public final LinearLayoutCompat btnTelegram;
    public final LinearLayoutCompat btnWhatsapp;
    public final FrameLayout layoutAds;
    public final RecyclerView rvSticker;
    public final IncludedLayoutBinding toolbar;
    public final TextView tvDownload;
    public final TextView tvTelegram;
    public final TextView tvWhatsapp;

    /**
     * Each argument is stored unchanged, and a null argument leaves its field null because none is
     * checked.
     */
    public ActivitySuggestBinding(DataBindingComponent bindingComponent, View root, LinearLayoutCompat btnDownload,
            LinearLayoutCompat btnTelegram, LinearLayoutCompat btnWhatsapp, FrameLayout layoutAds, RecyclerView rvSticker,
            IncludedLayoutBinding toolbar, TextView tvDownload, TextView tvTelegram, TextView tvWhatsapp) {
        super(bindingComponent, root);
        this.btnDownload = btnDownload;
        this.btnTelegram = btnTelegram;
        this.btnWhatsapp = btnWhatsapp;
        this.layoutAds = layoutAds;
        this.rvSticker = rvSticker;
        this.toolbar = toolbar;
        this.tvDownload = tvDownload;
        this.tvTelegram = tvTelegram;
        this.tvWhatsapp = tvWhatsapp;
    }
}
