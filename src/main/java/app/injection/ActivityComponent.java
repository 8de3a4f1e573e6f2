/*
 * Supplies activity-level dependencies. It fills the sharedPref field of the create and suggest
 * activities from the application-wide provider, and it builds the view-model factory. It also
 * hands out fragment builders tied to this component. Every factory and builder it creates reuses
 * the application and retained components given to the constructor, so all objects built through
 * one instance share the same singleton providers.
 */
package app.injection;

import com.zenneza.funnyemoji.sticker.mixer.view.create.FemCreateActivity;
import com.zenneza.funnyemoji.sticker.mixer.view.suggest.FemSuggestActivity;

import com.zenneza.funnyemoji.sticker.mixer.viewmodel.RemoteViewModel_HiltModules;
import com.zenneza.funnyemoji.sticker.mixer.viewmodel.RemoteViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import app.share.PreferencesStore;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;
import com.zenneza.funnyemoji.sticker.mixer.DaggerFemApplication_HiltComponents_SingletonC;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.internal.Preconditions;
import java.util.Collections;
import java.util.Map;

public final class ActivityComponent extends BaseInjector implements FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    public final ActivityComponent selfComponent;
    public final ApplicationComponent singletonComponent;
    public final ActivityRetainedComponentImpl serviceComponent;

    public ActivityComponent(ApplicationComponent singletonComponent, ActivityRetainedComponentImpl serviceComponent) {
        this.selfComponent = this;
        this.singletonComponent = singletonComponent;
        this.serviceComponent = serviceComponent;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The map has exactly one entry, keyed by a class-name string rather than a Class.
        // LazyClassKeyMap turns that name into a Class key only when a lookup happens.
        // Preconditions.checkNotNull throws if provide() returns null, so a null value never
        // enters the map.
        String name = RemoteViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName;
        Boolean value = RemoteViewModel_HiltModules.KeyModule.provide();
        Preconditions.checkNotNull(value);
        Map<String, Boolean> map = Collections.singletonMap(name, value);
        Map<Class<?>, Boolean> mapProviderFactory = LazyClassKeyMap.of(map);
        // Each call creates a new view-model builder, and each one carries the same two parent
        // components.
        ViewModelComponentBuilderImpl loadCallback = new ViewModelComponentBuilderImpl(singletonComponent,serviceComponent);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(mapProviderFactory, loadCallback);
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // Passing this component lets each fragment component reach both the activity's providers
        // and the singletons.
        return new DaggerFemApplication_HiltComponents_SingletonC.FragmentCBuilder(singletonComponent, this);
    }

    @Override
    public final void injectFemSuggestActivity(FemSuggestActivity femSuggestActivity) {
        // The cast expects the provider to yield a PreferencesStore. Because the provider is
        // wrapped in DoubleCheck, this activity and the create activity receive the same instance.
        femSuggestActivity.sharedPref = (PreferencesStore) singletonComponent.sharedPrefProvider.get();
    }

    @Override
    public final void injectFemCreateActivity(FemCreateActivity femCreateActivity) {
        femCreateActivity.sharedPref = (PreferencesStore) singletonComponent.sharedPrefProvider.get();
    }
}
