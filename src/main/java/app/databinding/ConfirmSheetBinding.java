/*
 * Inflates the confirm sheet detached and looks up its close button, image, question text and
 * action button by id into public fields. The root stays private and is reached through getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zenneza.funnyemoji.sticker.mixer.R;

/** View binding of confirm_sheet: an image, its question, close and the action it confirms. */
public final class ConfirmSheetBinding implements ViewBinding {
    private final View rootView;
    public final TextView btnClose;
    public final ImageView image;
    public final TextView titleText;
    public final TextView btnAction;

    private ConfirmSheetBinding(View rootView) {
        this.rootView = rootView;
        // Each lookup yields null if its id is absent. Both buttons are TextViews, so the generic
        // findViewById return is inferred as that type.
        this.btnClose = rootView.findViewById(R.id.btn_close);
        this.image = rootView.findViewById(R.id.image);
        this.titleText = rootView.findViewById(R.id.title_text);
        this.btnAction = rootView.findViewById(R.id.btn_action);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ConfirmSheetBinding inflate(LayoutInflater inflater) {
        return new ConfirmSheetBinding(inflater.inflate(R.layout.confirm_sheet, null, false));
    }
}
