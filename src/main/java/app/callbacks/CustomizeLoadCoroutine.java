/*
 * Runs one of two short steps on the customize screen, chosen by kind, as a coroutine body with no
 * suspension points. create builds a fresh copy bound to the given continuation, and invoke runs
 * that copy's invokeSuspend at once, returning Unit. Kind 0 asks the activity to refresh its empty
 * state. Any other kind clears the Glide request on the view model's current view, then gives the
 * secondary adapter the item list at the view model's current list index.
 */
package app.callbacks;

import android.view.View;

import kotlin.coroutines.Continuation;

import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.customize.CustomizeActivity;

import java.util.List;

public final class CustomizeLoadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

	public final int kind;
	public final CustomizeActivity activity;

	public CustomizeLoadCoroutine(CustomizeActivity activity, Continuation continuation, int kind) {
		super(2, continuation);
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final Continuation create(Object object, Continuation continuation) {
		// Kind 0 is copied as 0 and any other kind as 1, so a kind such as 5 becomes 1, which
		// takes the same default branch.
		switch (this.kind) {
			case 0:
				return new CustomizeLoadCoroutine(this.activity, continuation, 0);
			default:
				return new CustomizeLoadCoroutine(this.activity, continuation, 1);
		}
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		int kind = this.kind;
		Object scopeHolder = obj;
		Continuation continuation = (Continuation) obj2;
		switch (kind) {
			case 0:
				// The result of invokeSuspend is not used; Unit is returned because the body
				// finishes without suspending.
				CustomizeLoadCoroutine loadCoroutine = (CustomizeLoadCoroutine) create(scopeHolder, continuation);
				kotlin.Unit unitHolder = kotlin.Unit.INSTANCE;
				loadCoroutine.invokeSuspend(unitHolder);
				return unitHolder;
			default:
				CustomizeLoadCoroutine refreshCoroutine = (CustomizeLoadCoroutine) create(scopeHolder, continuation);
				kotlin.Unit unitResult = kotlin.Unit.INSTANCE;
				refreshCoroutine.invokeSuspend(unitResult);
				return unitResult;
		}
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		int kind = this.kind;
		kotlin.Unit unitHolder = kotlin.Unit.INSTANCE;
		CustomizeActivity customizeActivity = this.activity;
		switch (kind) {
			case 0:
				// Rethrows the failure if the coroutine was resumed with a failed result, before
				// any UI work runs.
				kotlin.ResultKt.throwOnFailure(obj);
				int defaultStatus = CustomizeActivity.DEFAULT_STATUS;
				customizeActivity.updateEmptyState();
				return unitHolder;
			default:
				kotlin.ResultKt.throwOnFailure(obj);
				com.bumptech.glide.RequestManager glideRequest = com.bumptech.glide.Glide.with(customizeActivity);
				int statusValue = CustomizeActivity.DEFAULT_STATUS;
				View view = (View) customizeActivity.getCustomizeViewModel().getViews().get(customizeActivity.getCustomizeViewModel().getViewIndex());

				glideRequest.getClass();
				// Glide's clear cancels any pending load for this view and releases its resources
				// before the new list is shown.
				glideRequest.clear(view);
				// Uses the view model's list index, which is separate from the view index used
				// above.
				customizeActivity.getSecondaryAdapter().submitList((List) customizeActivity.getCustomizeViewModel().getItemLists().get(customizeActivity.getCustomizeViewModel().getListIndex()));
				return unitHolder;
		}
	}
}
