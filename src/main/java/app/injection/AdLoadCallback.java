package app.injection;

import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builds the view-model component from the application component; the scoped component is not
 * stored.
 */
public final class AdLoadCallback implements ViewModelComponentBuilder {
    public final Object callbackState;

    // Only the application component is kept; the scoped component is not stored.
    public AdLoadCallback(ApplicationComponent applicationComponent, ScopedComponent scopedComponent) {
        this.callbackState = applicationComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    @Override
    public ViewModelComponent build() {
        ViewModelHolder holder = new ViewModelHolder();
        holder.viewModelProvider = new RemoteViewModelProvider((ApplicationComponent) callbackState);
        return holder;
    }
}
