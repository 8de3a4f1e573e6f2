/*
 * Inflates the image action sheet detached and finds its picture, close button and the package,
 * save, copy and share actions by id into public fields. The root stays private behind getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zenneza.funnyemoji.sticker.mixer.R;

/** View binding of entity_dialog, an image's action sheet: its picture, close and four actions. */
public final class EntityDialogBinding implements ViewBinding {
    private final View rootView;
    public final ImageView image;
    public final TextView btnClose;
    public final TextView btnPackage;
    public final TextView btnSave;
    public final TextView btnCopy;
    public final TextView btnShare;

    private EntityDialogBinding(View rootView) {
        this.rootView = rootView;
        // A field is null when its id is missing from the layout, and none of the six lookups
        // depends on another.
        this.image = rootView.findViewById(R.id.image);
        this.btnClose = rootView.findViewById(R.id.btn_close);
        this.btnPackage = rootView.findViewById(R.id.btn_package);
        this.btnSave = rootView.findViewById(R.id.btn_save);
        this.btnCopy = rootView.findViewById(R.id.btn_copy);
        this.btnShare = rootView.findViewById(R.id.btn_share);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static EntityDialogBinding inflate(LayoutInflater inflater) {
        return new EntityDialogBinding(inflater.inflate(R.layout.entity_dialog, null, false));
    }
}
