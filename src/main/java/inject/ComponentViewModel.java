package inject;

import androidx.lifecycle.ViewModel;

import app.injection.ScopedComponent;
import app.viewmodel.ViewModelComponent;

/**
 * On clear, releases the view model component reached through componentManager.
 */
public final class ComponentViewModel extends ViewModel {

    public final ScopedComponent componentManager;
    public final ExtrasHolder holder;

    public ComponentViewModel(ScopedComponent componentManager, ExtrasHolder holder) {
        this.componentManager = componentManager;
        this.holder = holder;
    }

    @Override
    public final void onCleared() {
        // The base class is cleared first, then the component is released, so its lifetime ends
        // with this ViewModel.
        super.onCleared();
        ((ViewModelComponent) ((ScopedComponent) (ViewModelEntryPoint) com.facebook.appevents.g_2.l(ViewModelEntryPoint.class, componentManager)).viewModelComponentProvider.get()).release();
    }

}
