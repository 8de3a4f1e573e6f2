/*
 * Takes the saved-state handle and lifecycle, drops them and returns itself so the calls chain.
 * build() gives a component whose viewModelProvider is a RemoteViewModelProvider over the
 * application component.
 */
package app.injection;

import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builds the view-model component from the application component; the retained component is not
 * stored.
 */
public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    public final ApplicationComponent applicationComponent;

    // Only the application component is kept; the retained component is not stored.
    public ViewModelComponentBuilderImpl(ApplicationComponent applicationComponent, ActivityRetainedComponentImpl retainedComponent) {
        this.applicationComponent = applicationComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        // The handle is not kept, so no component built here can reach saved state through this
        // builder.
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // Each build makes a new holder and a new RemoteViewModelProvider, so view-model
        // components built here share nothing but the application component.
        ViewModelComponentImpl holder = new ViewModelComponentImpl();
        holder.viewModelProvider = new RemoteViewModelProvider(applicationComponent);
        return holder;
    }
}
