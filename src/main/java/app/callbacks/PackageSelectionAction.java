package app.callbacks;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import databinding.ScreenBinding;
import app.dialog2.LoadingDialog;
import functions.ClickHandler;
import app.share.ErrorState;
import app.share.LoadingState;
import app.share.SuccessState;
import app.share.UiState;
import unit.UnitHolder;
import util.ContextColorUtil;

import com.zenneza.funnyemoji.sticker.mixer.adapter.FemAddPackageAdapter;
import com.zenneza.funnyemoji.sticker.mixer.model.EmojiModel;
import com.zenneza.funnyemoji.sticker.mixer.model.PackageModel;
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.customize.CustomizeActivity;
import com.zenneza.funnyemoji.sticker.mixer.utils.Constant;
import com.zenneza.funnyemoji.sticker.mixer.view.create.FemCreateActivity;
import com.zenneza.funnyemoji.sticker.mixer.view.mixer.FemMixerActivity;

import java.util.ArrayList;

/**
 * Handles a package save result. Kind 0 works on a CustomizeActivity, kind 1 passes to
 * FemCreateActivity, and any other kind to FemMixerActivity. The activity must match the kind or
 * the cast throws.
 */
public final class PackageSelectionAction implements ClickHandler {

	public final int kind;
	public final LoadingDialog progressDialog;
	public final Dialog dialog;
	public final AppCompatActivity activity;
	public final String url;
	public final EmojiModel emoji;
	public final FemAddPackageAdapter adapter;
	public final ScreenBinding binding;

	public PackageSelectionAction(LoadingDialog progressDialog, Dialog dialog, AppCompatActivity activity, String url, EmojiModel emoji, FemAddPackageAdapter adapter, ScreenBinding binding, int kind) {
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
				CustomizeActivity customizeActivity = (CustomizeActivity) appCompatActivity;
				ArrayList<PackageModel> primary = customizeActivity.primaryItems;
				ArrayList<PackageModel> secondary = customizeActivity.secondaryItems;
				View saveButton = this.binding.saveButton;
				// obj must be a UiState. Loading shows the progress dialog, success and error
				// dismiss it, and any other state changes nothing.
				UiState status = (UiState) obj;
				int defaultStatus = CustomizeActivity.DEFAULT_STATUS;
				if (status instanceof LoadingState) {
					this.progressDialog.show();
				} else if (status instanceof SuccessState) {
					this.progressDialog.dismiss();
					this.dialog.dismiss();
					int size = secondary.size();
					for (int i = 0; i < size; i++) {
						// Every secondary item must also be in primary: indexOf gives -1
						// otherwise, and get(-1) throws.
						int index = primary.indexOf(secondary.get(i));
						primary.get(index).setUrl(this.url);
						primary.get(index).setSelected(false);
					}
					// Cleared only after both loops have read it.
					secondary.clear();
					// The shared emoji list is left holding just this emoji.
					Constant.INSTANCE.getEmojis().clear();
					Constant.INSTANCE.getEmojis().add(this.emoji);
					// Kind 1 makes the success screen open tagged "from_add_to_package" once the
					// ad is done.
					AdManager.getInstance().showAd(customizeActivity, new CustomizeSuccessAction(customizeActivity, 1));
				} else if (status instanceof ErrorState) {
					this.progressDialog.dismiss();
					int size = secondary.size();
					for (int i = 0; i < size; i++) {
						int indexOf = primary.indexOf(secondary.get(i));
						primary.get(indexOf).setSelected(false);
					}
					// Selections were cleared in place, so the list is resubmitted and fully
					// refreshed to show that.
					this.adapter.submitList(primary);
					this.adapter.notifyDataSetChanged();
					secondary.clear();
					// Nothing is selected any more, so saving is disabled until a new selection.
					saveButton.setEnabled(false);
					saveButton.setBackgroundTintList(ColorStateList.valueOf(ContextColorUtil.getColor(customizeActivity, 2131034324)));
					customizeActivity.showToast(2131886256);
				}
				return UnitHolder.INSTANCE;
			case 1:
				FemCreateActivity createActivity = (FemCreateActivity) appCompatActivity;
				return FemCreateActivity.onPackageSaved(this.progressDialog, this.dialog, createActivity, this.url, this.emoji, this.adapter, this.binding, (UiState) obj);
			default:
				FemMixerActivity mixerActivity = (FemMixerActivity) appCompatActivity;
				return FemMixerActivity.handlePackageInsertResult(this.progressDialog, this.dialog, mixerActivity, this.url,
								this.emoji, this.adapter, this.binding, (UiState) obj);
		}
	}

}
