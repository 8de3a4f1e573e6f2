/*
 * Wraps an inflated sticker_detail_dialog. The constructor is private, so inflate is the only way
 * to get one. The constructor looks up every view once by id under the root, so later uses are
 * plain field reads. Callers set texts, images and click handlers through these public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zenneza.funnyemoji.sticker.mixer.R;

/** View binding of sticker_detail_dialog, one remote sticker's sheet: its preview, texts and actions. */
public final class StickerDetailDialogBinding implements ViewBinding {
    private final View rootView;
    public final ImageView ivClose;
    public final ImageView ivPreviewSticker;
    public final View llAddWhatApp;
    public final View llCreate;
    public final View llDownload;
    public final TextView tvDescription;
    public final TextView tvName;
    public final TextView tvNoteDetail;

    /**
     * findViewById returns null for an id that is not under rootView, so any of these fields can
     * be null if the layout has no such view.
     */
    private StickerDetailDialogBinding(View rootView) {
        this.rootView = rootView;
        this.ivClose = rootView.findViewById(R.id.iv_close);
        this.ivPreviewSticker = rootView.findViewById(R.id.iv_preview_sticker);
        this.llAddWhatApp = rootView.findViewById(R.id.ll_add_what_app);
        this.llCreate = rootView.findViewById(R.id.ll_create);
        this.llDownload = rootView.findViewById(R.id.ll_download);
        this.tvDescription = rootView.findViewById(R.id.tv_description);
        this.tvName = rootView.findViewById(R.id.tv_name);
        this.tvNoteDetail = rootView.findViewById(R.id.tv_note_detail);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * With attachToParent true, LayoutInflater returns parent itself, so rootView and getRoot are
     * the parent and the lookups search all of it. With false, parent only supplies layout params.
     */
    public static StickerDetailDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new StickerDetailDialogBinding(inflater.inflate(R.layout.sticker_detail_dialog, parent, attachToParent));
    }
}
