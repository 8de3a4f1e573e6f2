/*
 * Inflates the text dialog's layout detached and finds its done button, text field, font and
 * colour icons and the two lists by id. It exposes them as public fields and keeps the root
 * private behind getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenneza.funnyemoji.sticker.mixer.R;

/** View binding of add_text_emoji_layout, the Create screen's text dialog. */
public final class AddTextEmojiLayoutBinding implements ViewBinding {
    private final View rootView;
    public final TextView btnTextDone;
    public final EditText edtText;
    public final ImageView ivFont;
    public final ImageView ivColor;
    public final RecyclerView rcvTextFont;
    public final RecyclerView rcvTextColor;

    private AddTextEmojiLayoutBinding(View rootView) {
        this.rootView = rootView;
        // An id absent from the inflated tree leaves its field null, and unlike
        // IncludedLayoutBinding.bind, nothing throws here.
        this.btnTextDone = rootView.findViewById(R.id.btn_text_done);
        this.edtText = rootView.findViewById(R.id.edt_text);
        this.ivFont = rootView.findViewById(R.id.iv_font);
        this.ivColor = rootView.findViewById(R.id.iv_color);
        this.rcvTextFont = rootView.findViewById(R.id.rcv_text_font);
        this.rcvTextColor = rootView.findViewById(R.id.rcv_text_color);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static AddTextEmojiLayoutBinding inflate(LayoutInflater inflater) {
        // A null parent with false means the root is not attached, so the caller must add it to a
        // window or parent itself.
        return new AddTextEmojiLayoutBinding(inflater.inflate(R.layout.add_text_emoji_layout, null, false));
    }
}
