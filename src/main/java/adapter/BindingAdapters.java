package adapter;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;

/** The app's binding adapters. */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /** Loads the image at url into the view; a null url clears it. */
    @BindingAdapter("loadImage")
    public static void loadImage(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }
}
