/*
 * Holds one static data-binding adapter and is never instantiated. The binding framework calls
 * loadImage for any layout attribute named loadImage.
 */
package adapter;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;

/** The app's binding adapters. */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /**
     * Loads the image at url into the view. A null url (the layouts that bind no url) leaves the
     * view to the image its adapter loads.
     */
    @BindingAdapter("loadImage")
    public static void loadImage(ImageView view, String url) {
        if (url == null) return;
        // Glide.with(view) ties the request to the view's lifecycle, and into(view) replaces any
        // earlier request on the same view.
        Glide.with(view).load(url).into(view);
    }
}
