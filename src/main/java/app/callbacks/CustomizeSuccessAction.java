/*
 * Ad-flow callback that opens FemSuccessActivity from the customize screen once the ad flow
 * reaches its next action. The tag passed along is "from_add_to_my_icon" for kind 0 and
 * "from_add_to_package" for any other kind; PackageSelectionAction passes kind 1 after a
 * successful add to a package.
 */
package app.callbacks;

import app.callback.AdFlowCallback;

import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.customize.CustomizeActivity;
import com.zenneza.funnyemoji.sticker.mixer.view.success.FemSuccessActivity;

public final class CustomizeSuccessAction extends AdFlowCallback {

	public final int kind;
	public final CustomizeActivity activity;

	public CustomizeSuccessAction(CustomizeActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final void onNextAction() {
		switch (this.kind) {
			case 0: {
				CustomizeActivity customizeActivity = this.activity;
				customizeActivity.goTo(customizeActivity, FemSuccessActivity.class, "from_add_to_my_icon");
				break;
			}
			default: {
				CustomizeActivity customizeActivity = this.activity;
				customizeActivity.goTo(customizeActivity, FemSuccessActivity.class, "from_add_to_package");
				break;
			}
		}
	}
}
