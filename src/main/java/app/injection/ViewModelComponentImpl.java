/*
 * Gives the view-model lookup maps: a single entry keyed by the lazy class-key name, and an empty
 * assisted map, so no view model here is built by assisted injection.
 */
package app.injection;

import androidx.lifecycle.ViewModel;
import com.zenneza.funnyemoji.sticker.mixer.viewmodel.RemoteViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import dagger.internal.LazyClassKeyMap;
import java.util.Collections;
import java.util.Map;
import javax.inject.Provider;

public final class ViewModelComponentImpl extends BaseViewModelComponent {
    /**
     * Public and not final; it stays null until something assigns it.
     */
    public RemoteViewModelProvider viewModelProvider;

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // A new map is built on each call and holds whatever viewModelProvider refers to at that
        // moment.
        return LazyClassKeyMap.of(Collections.<String, Provider<ViewModel>>singletonMap(
                RemoteViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) viewModelProvider));
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}
