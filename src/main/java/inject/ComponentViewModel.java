/*
 * A ViewModel that, when cleared, reaches the view-model component provider through
 * componentManager and calls release on the component it yields. This ties that component's
 * lifetime to this ViewModel.
 */
package inject;

import androidx.lifecycle.ViewModel;

import app.injection.ActivityRetainedComponentImpl;
import app.viewmodel.ViewModelComponent;

public final class ComponentViewModel extends ViewModel {

    public final ActivityRetainedComponentImpl componentManager;
    public final ExtrasHolder holder;

    public ComponentViewModel(ActivityRetainedComponentImpl componentManager, ExtrasHolder holder) {
        this.componentManager = componentManager;
        this.holder = holder;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        ((ViewModelComponent) ((ActivityRetainedComponentImpl) (ViewModelEntryPoint) com.facebook.appevents.g_2.l(ViewModelEntryPoint.class, componentManager)).viewModelComponentProvider.get()).release();
    }

}
