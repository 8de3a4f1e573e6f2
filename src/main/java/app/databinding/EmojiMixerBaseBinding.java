/*
 * Abstract base that stores the Create screen's views as final fields handed to its constructor,
 * so a subclass only has to supply them. It passes 0 as the local field count to
 * NoVariableBinding, so no observable fields are tracked and setVariable refuses every variable.
 * The canvas is a FemEmojiView, and the header comes as its own IncludedLayoutBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneza.funnyemoji.sticker.mixer.view.custom.FemEmojiView;

/**
 * The fields of activity_create, the Create screen, under the names FemCreateActivity reads: its
 * tool buttons, the canvas and its frame, the banner frame, the part types and parts, the header.
 */
public abstract class EmojiMixerBaseBinding extends NoVariableBinding {
    public final ImageView btnFlipHorizontal;
    public final ImageView btnLayer;
    public final ImageView btnLock;
    public final ImageView btnPaint;
    public final ImageView btnText;
    public final ImageView btnUndo;
    /**
     * An ImageView despite the rl prefix, so callers treat it as an image button.
     */
    public final ImageView rlFlipVertical;
    public final FemEmojiView ev;
    public final RelativeLayout layoutEmoji;
    public final FrameLayout frAds;
    public final RecyclerView rcvType;
    public final RecyclerView rcvTypeDetail;
    public final IncludedLayoutBinding llHeader;

    /**
     * Parameters are assigned in declared order. Swapping two of the seven ImageViews in a call
     * would still compile but wire the wrong buttons.
     */
    protected EmojiMixerBaseBinding(DataBindingComponent bindingComponent, View root, ImageView btnFlipHorizontal,
            ImageView btnLayer, ImageView btnLock, ImageView btnPaint, ImageView btnText, ImageView btnUndo,
            ImageView rlFlipVertical, FemEmojiView ev, RelativeLayout layoutEmoji, FrameLayout frAds,
            RecyclerView rcvType, RecyclerView rcvTypeDetail, IncludedLayoutBinding llHeader) {
        // Zero observed fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.btnFlipHorizontal = btnFlipHorizontal;
        this.btnLayer = btnLayer;
        this.btnLock = btnLock;
        this.btnPaint = btnPaint;
        this.btnText = btnText;
        this.btnUndo = btnUndo;
        this.rlFlipVertical = rlFlipVertical;
        this.ev = ev;
        this.layoutEmoji = layoutEmoji;
        this.frAds = frAds;
        this.rcvType = rcvType;
        this.rcvTypeDetail = rcvTypeDetail;
        this.llHeader = llHeader;
    }
}
