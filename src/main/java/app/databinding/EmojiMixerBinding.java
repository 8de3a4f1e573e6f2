/*
 * Builds a binding from an already inflated view tree. mapBindings walks the tree and gathers
 * views into a 15-slot array using the id-to-slot table. The private constructor then casts each
 * slot to its widget type and passes it to EmojiMixerBaseBinding. After that it tags the root view
 * and calls invalidateAll, so a new instance ends construction with a rebind pending. Dirty state
 * is one long under the instance lock, which executeBindings clears without writing to any view.
 */
package app.databinding;

import com.zenneza.funnyemoji.sticker.mixer.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneza.funnyemoji.sticker.mixer.view.custom.FemEmojiView;

import androidx.databinding.ViewDataBinding;

public final class EmojiMixerBinding extends EmojiMixerBaseBinding {

    /**
     * Id-to-slot table read by mapBindings. Slots 1 to 14 come from here; slot 0 is not listed and
     * is read as the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, so the binding counts as pending from the moment field
     * initializers run. The invalidateAll call at the end of the constructor then replaces it with
     * 1.
     */
    public long mDirtyFlags = -1L;

    // view ids mapped to their binding indexes
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.view_01cb, 2);
        sViewsWithIds.put(R.id.rcv_type, 3);
        sViewsWithIds.put(R.id.rcv_type_detail, 4);
        sViewsWithIds.put(R.id.view_00c9, 5);
        sViewsWithIds.put(R.id.layout_emoji, 6);
        sViewsWithIds.put(R.id.ev, 7);
        sViewsWithIds.put(R.id.view_00dd, 8);
        sViewsWithIds.put(R.id.view_00d3, 9);
        sViewsWithIds.put(R.id.view_00c2, 10);
        sViewsWithIds.put(R.id.view_00c3, 11);
        sViewsWithIds.put(R.id.view_00c8, 12);
        sViewsWithIds.put(R.id.view_00df, 13);
        sViewsWithIds.put(R.id.view_02e6, 14);
    }

    public EmojiMixerBinding(View view) {
        // The count 15 is the highest slot in sViewsWithIds, 14, plus one. This makes every slot
        // the private constructor reads exist in the returned array.
        this(view, mapBindings(null, view, 15, null, sViewsWithIds));
    }

    private EmojiMixerBinding(View view, Object[] bindings) {
        // Slots are read by number, not in table order. For example, slot 7 becomes the
        // FemEmojiView, slot 6 the RelativeLayout and slot 14 the FrameLayout. A null slot is
        // passed on as null, and slot 1 becomes an IncludedLayoutBinding only when a view was
        // found for it.
        super(null, view, (ImageView) bindings[10], (ImageView) bindings[11], (ImageView) bindings[12],
                (ImageView) bindings[5], (ImageView) bindings[9], (ImageView) bindings[8], (ImageView) bindings[13],
                (FemEmojiView) bindings[7], (RelativeLayout) bindings[6], (FrameLayout) bindings[14],
                (RecyclerView) bindings[3], (RecyclerView) bindings[4],
                bindings[1] != null ? IncludedLayoutBinding.bind((View) bindings[1]) : null);
        // the layout at index 2 is type-checked but not handed to the base binding
        LinearLayoutCompat layoutCompat = (LinearLayoutCompat) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding in the root view's tag, which is how data binding finds the existing
        // binding for a view.
        setRootTag(view);
        // Marks the binding dirty and schedules its first rebind, so the caller does not need to
        // request one.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts, including the initial -1, so the answer does not depend
            // on which bits are set.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Runs after the locked write, so the scheduled pass already sees the binding as pending.
        requestRebind();
    }
}
