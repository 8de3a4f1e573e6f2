/*
 * Inflates the layers sheet detached and finds its list and Delete All text by id, keeping the
 * root private behind getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenneza.funnyemoji.sticker.mixer.R;

/** View binding of layout_bottom_sheet, the Create screen's layers sheet. */
public final class LayoutBottomSheetBinding implements ViewBinding {
    private final View rootView;
    public final RecyclerView rcvBottomSheet;
    public final TextView tvDeleteAll;

    private LayoutBottomSheetBinding(View rootView) {
        this.rootView = rootView;
        this.rcvBottomSheet = rootView.findViewById(R.id.rcv_bottom_sheet);
        // Either field is null if its id is missing, and the list gets no adapter or layout
        // manager here.
        this.tvDeleteAll = rootView.findViewById(R.id.tv_delete_all);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LayoutBottomSheetBinding inflate(LayoutInflater inflater) {
        return new LayoutBottomSheetBinding(inflater.inflate(R.layout.layout_bottom_sheet, null, false));
    }
}
