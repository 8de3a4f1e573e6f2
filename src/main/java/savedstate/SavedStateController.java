/*
 * Holds the saved-state registry for one owner, with a provider registry and an ordered map of
 * components. attach must be called exactly once, while the owner's lifecycle is still at
 * INITIALIZED. It runs the initializer, then registers a StateObserver on the lifecycle and marks
 * the controller attached.
 */
package savedstate;

import app.data.AdapterInitializer;

import owners.SavedStateOwner;

import android.os.Bundle;

import androidx.lifecycle.n_2;
import androidx.lifecycle.u_2;
import androidx.lifecycle.w_2;

import observers.StateObserver;

import providers.ProviderRegistry;

import java.util.LinkedHashMap;

public final class SavedStateController {
	public final SavedStateOwner owner;
	public final AdapterInitializer initializer;
	public final ProviderRegistry providers;
	/**
	 * A LinkedHashMap, so entries keep the order in which they were added.
	 */
	public final LinkedHashMap components;
	public Bundle savedState;
	public boolean attached;
	public boolean restored;
	/**
	 * Restoring is allowed by default.
	 */
	public boolean allowRestore;

	public SavedStateController(SavedStateOwner owner, AdapterInitializer adapterInitializer) {
		this.owner = owner;
		this.initializer = adapterInitializer;
		this.providers = new ProviderRegistry(5);
		this.components = new LinkedHashMap();
		this.allowRestore = true;
	}

	public final void attach() {
		final u_2 lifecycleOwner = this.owner;
		// Throws unless the lifecycle's d is still INITIALIZED, so attach cannot run once the
		// owner has moved past initialization.
		if (((w_2) lifecycleOwner.getLifecycle()).d != n_2.INITIALIZED) {
			throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
		} else if (this.attached) {
			throw new IllegalStateException("SavedStateRegistry was already attached.");
		} else {
			this.initializer.invoke();
			lifecycleOwner.getLifecycle().a(new StateObserver(this, 2));
			// Set only after both steps succeed, so if the initializer throws, attached stays
			// false and attach can be called again.
			this.attached = true;
		}
	}
}
