/*
 * Reacts to each UiState of the add-to-package request from the customize screen's dialog. Only
 * kind 0 acts; any other kind returns Unit at once. A loading state shows the progress dialog.
 * Success closes both dialogs, writes the url into each selected package, clears the selection,
 * makes Constant.emojis hold only this emoji, and shows an ad whose follow-up opens the success
 * screen. Error clears the selection, redraws the list, greys out the save button and shows a
 * toast.
 */
package app.callbacks;

import com.zenneza.funnyemoji.sticker.mixer.R;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import databinding.DialogAddPackageBinding;
import app.dialog2.LoadingDialog;
import app.share.ErrorState;
import app.share.LoadingState;
import app.share.SuccessState;
import app.share.UiState;
import androidx.core.content.ContextCompat;

import com.zenneza.funnyemoji.sticker.mixer.adapter.FemAddPackageAdapter;
import com.zenneza.funnyemoji.sticker.mixer.model.EmojiModel;
import com.zenneza.funnyemoji.sticker.mixer.model.PackageModel;
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.customize.CustomizeActivity;
import com.zenneza.funnyemoji.sticker.mixer.utils.Constant;

import java.util.ArrayList;

public final class PackageSelectionAction implements kotlin.jvm.functions.Function1<Object, Object> {

	public final int kind;
	public final LoadingDialog progressDialog;
	public final Dialog dialog;
	public final AppCompatActivity activity;
	public final String url;
	public final EmojiModel emoji;
	public final FemAddPackageAdapter adapter;
	public final DialogAddPackageBinding binding;

	public PackageSelectionAction(LoadingDialog progressDialog, Dialog dialog, AppCompatActivity activity, String url, EmojiModel emoji, FemAddPackageAdapter adapter, DialogAddPackageBinding binding, int kind) {
		this.kind = kind;
		this.progressDialog = progressDialog;
		this.dialog = dialog;
		this.activity = activity;
		this.url = url;
		this.emoji = emoji;
		this.adapter = adapter;
		this.binding = binding;
	}

	@Override
	public final Object invoke(Object obj) {
		int kind = this.kind;
		AppCompatActivity appCompatActivity = this.activity;
		switch (kind) {
			case 0:
				// For kind 0 the activity must be a CustomizeActivity, or this cast throws
				// ClassCastException.
				CustomizeActivity customizeActivity = (CustomizeActivity) appCompatActivity;
				// Every entry in secondary must also be in primary by equals, since indexOf would
				// return -1 and get(-1) would throw.
				ArrayList<PackageModel> primary = customizeActivity.primaryItems;
				ArrayList<PackageModel> secondary = customizeActivity.secondaryItems;
				View saveButton = this.binding.getSaveButton();
				UiState status = (UiState) obj;
				int defaultStatus = CustomizeActivity.DEFAULT_STATUS;
				// A state that is none of the three types falls through and changes nothing.
				if (status instanceof LoadingState) {
					this.progressDialog.show();
				} else if (status instanceof SuccessState) {
					this.progressDialog.dismiss();
					this.dialog.dismiss();
					int size = secondary.size();
					for (int i = 0; i < size; i++) {
						int index = primary.indexOf(secondary.get(i));
						primary.get(index).setUrl(this.url);
						primary.get(index).setSelected(false);
					}
					// Cleared only after the loop, because the loop reads the selected packages
					// from this list.
					secondary.clear();
					Constant.emojis.clear();
					Constant.emojis.add(this.emoji);
					// Kind 1 makes the callback open the success screen tagged
					// "from_add_to_package".
					AdManager.getInstance().showAd(customizeActivity, new CustomizeSuccessAction(customizeActivity, 1));
				} else if (status instanceof ErrorState) {
					this.progressDialog.dismiss();
					int size = secondary.size();
					for (int i = 0; i < size; i++) {
						int indexOf = primary.indexOf(secondary.get(i));
						primary.get(indexOf).setSelected(false);
					}
					// The items were changed in place and the same list object is passed again, so
					// notifyDataSetChanged forces every row to rebind.
					this.adapter.submitList(primary);
					this.adapter.notifyDataSetChanged();
					secondary.clear();
					// With the selection now empty, the save button is disabled and tinted gray to
					// match.
					saveButton.setEnabled(false);
					saveButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(customizeActivity, R.color.gray)));
					customizeActivity.showToast(R.string.error_add_failed);
				}
				return kotlin.Unit.INSTANCE;
			// Kind 1 and the default (Create and the mixer, which handle their results in their own
			// dialogs) stand in PackageSelectionActionRest.java.
			default:
				return kotlin.Unit.INSTANCE;
		}
	}

}
