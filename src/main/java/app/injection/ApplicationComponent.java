/*
 * Owns the application-wide providers and starts the builder chain for activity-retained
 * components. Each provider is a DoubleCheck wrapped around a SwitchingProvider chosen by an index
 * from 0 to 2. DoubleCheck calls the delegate only on the first get() and returns that cached
 * value afterwards, so each dependency exists once per component.
 */
package app.injection;

import app.modules.AppModule;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import com.zenneza.funnyemoji.sticker.mixer.DaggerFemApplication_HiltComponents_SingletonC;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;

public final class ApplicationComponent implements HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
    public final ApplicationComponent selfComponent;
    public final AppModule appModule;
    public final Provider sharedPrefProvider;
    public final Provider remoteRepositoryProvider;
    public final Provider eventProvider;

    public ApplicationComponent(AppModule appModule) {
        this.selfComponent = this;
        this.appModule = appModule;
        // The three indexes are set up in the order 1, 0, 2. This order does not matter, because
        // no value is built until its first get().
        this.eventProvider = DoubleCheck.provider(new SwitchingProvider(this, 1));
        this.sharedPrefProvider = DoubleCheck.provider(new SwitchingProvider(this, 0));
        this.remoteRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 2));
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // The builder receives this component, so retained components resolve their singletons
        // through these same providers.
        return new DaggerFemApplication_HiltComponents_SingletonC.ActivityRetainedCBuilder(this);
    }
}
