package app.callbacks;

import android.view.View;

import continuations.Continuation;
import functions.BinaryFunction;
import lambdas.SuspendLambdaBase;
import results.FailureUtil;
import scopes.ScopeHolder;
import unit.UnitHolder;

import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.customize.CustomizeActivity;

import java.util.List;

/**
 * Two-argument suspend body. Kind 0 refreshes the empty state, and any other kind reloads the
 * current view and item list.
 */
public final class CustomizeLoadCoroutine extends SuspendLambdaBase implements BinaryFunction {

	public final int kind;
	public final CustomizeActivity activity;

	public CustomizeLoadCoroutine(CustomizeActivity activity, Continuation continuation, int kind) {
		// Arity 2 matches invoke(scope, continuation).
		super(2, continuation);
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final Continuation create(Object object, Continuation continuation) {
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
		ScopeHolder scopeHolder = (ScopeHolder) obj;
		Continuation continuation = (Continuation) obj2;
		switch (kind) {
			case 0:
				// Runs the fresh instance at once with unit. Whatever invokeSuspend returns is
				// dropped and unit is returned.
				CustomizeLoadCoroutine loadCoroutine = (CustomizeLoadCoroutine) create(scopeHolder, continuation);
				UnitHolder unitHolder = UnitHolder.INSTANCE;
				loadCoroutine.invokeSuspend(unitHolder);
				return unitHolder;
			default:
				CustomizeLoadCoroutine refreshCoroutine = (CustomizeLoadCoroutine) create(scopeHolder, continuation);
				UnitHolder unitResult = UnitHolder.INSTANCE;
				refreshCoroutine.invokeSuspend(unitResult);
				return unitResult;
		}
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		int kind = this.kind;
		UnitHolder unitHolder = UnitHolder.INSTANCE;
		CustomizeActivity customizeActivity = this.activity;
		switch (kind) {
			case 0:
				// Rethrows if resumed with a failure, before any UI is touched.
				FailureUtil.throwOnFailure(obj);
				int defaultStatus = CustomizeActivity.DEFAULT_STATUS;
				customizeActivity.updateEmptyState();
				return unitHolder;
			default:
				FailureUtil.throwOnFailure(obj);
				com.bumptech.glide.l_2 glideRequest = com.bumptech.glide.b_2.b(customizeActivity).e(customizeActivity);
				int statusValue = CustomizeActivity.DEFAULT_STATUS;
				// viewIndex must be a valid index into views, or get throws.
				View view = (View) customizeActivity.getCustomizeViewModel().views.get(customizeActivity.getCustomizeViewModel().viewIndex);

				// Throws NullPointerException here if glideRequest is null.
				glideRequest.getClass();
				glideRequest.c(new com.bumptech.glide.j_2(view));
				// listIndex must be a valid index into itemLists.
				customizeActivity.getPrimaryAdapter().submitList((List) customizeActivity.getCustomizeViewModel().itemLists.get(customizeActivity.getCustomizeViewModel().listIndex));
				return unitHolder;
		}
	}
}
