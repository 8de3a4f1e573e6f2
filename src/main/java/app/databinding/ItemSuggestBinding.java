/*
 * Binds one category row. The constructor finds the label and five image slots by id, and each of
 * five link variables, set through its own setter, is loaded into the matching slot with Glide on
 * the next bind. The links and images arrays share the indexes 0 to 4.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.zenneza.funnyemoji.sticker.mixer.R;

/**
 * Binding of item_suggest, one sticker category: its name and the first five stickers, whose
 * image links are the binding's variables.
 */
public final class ItemSuggestBinding extends SimpleBinding {
    public final TextView label;
    private final ImageView[] images;
    private final String[] links = new String[5];

    public ItemSuggestBinding(View root) {
        super(null, root);
        this.label = root.findViewById(R.id.suggest_label);
        this.images = new ImageView[] {root.findViewById(R.id.suggest_image_0), root.findViewById(R.id.suggest_image_1),
            root.findViewById(R.id.suggest_image_2), root.findViewById(R.id.suggest_image_3),
            root.findViewById(R.id.suggest_image_4)};
        // Runs last, after the label and all five slots are assigned.
        setRootTag(root);
    }

    public static ItemSuggestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_suggest, parent, attachToParent);
    }

    private void setLink(int index, String link) {
        // Example: setLink2 with a url puts it at links[2] and invalidates everything. The next
        // bind loads it into suggest_image_2 and leaves the slots whose links are null alone.
        links[index] = link;
        invalidateAll();
    }

    public void setLink0(String link) { setLink(0, link); }
    public void setLink1(String link) { setLink(1, link); }
    public void setLink2(String link) { setLink(2, link); }
    public void setLink3(String link) { setLink(3, link); }
    public void setLink4(String link) { setLink(4, link); }
    public String getLink0() { return links[0]; }
    public String getLink1() { return links[1]; }
    public String getLink2() { return links[2]; }
    public String getLink3() { return links[3]; }
    public String getLink4() { return links[4]; }

    @Override
    protected void bindVariables() {
        for (int i = 0; i < images.length; i++) {
            if (links[i] != null) {
                // Glide.with takes the view, so the load follows that view's lifecycle, and a slot
                // whose link stayed null keeps its old image.
                Glide.with(images[i]).load(links[i]).into(images[i]);
            }
        }
    }
}
