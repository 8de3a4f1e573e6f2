/*
 * Holds one retained lifecycle for each component instance. It hands out builders for activity
 * components, each given the application component and this retained component.
 */
package app.injection;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import com.zenneza.funnyemoji.sticker.mixer.DaggerFemApplication_HiltComponents_SingletonC;

public final class ActivityRetainedComponentImpl extends BaseComponent {
    public final ActivityRetainedComponentImpl selfComponent;
    public final ApplicationComponent applicationComponent;
    /**
     * DoubleCheck caches the first get(), so getActivityRetainedLifecycle returns the same
     * RetainedLifecycleImpl on every call for this component, though the wrapped provider makes a
     * new one each time.
     */
    public final Provider objectProvider;

    public ActivityRetainedComponentImpl(ApplicationComponent applicationComponent) {
        this.selfComponent = this;
        this.applicationComponent = applicationComponent;
        // The factory is wrapped by ProviderFactory.provider, so callers reach it only through
        // that wrapper.
        this.objectProvider = DoubleCheck.provider(new RetainedLifecycleProvider());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new DaggerFemApplication_HiltComponents_SingletonC.ActivityCBuilder(applicationComponent, this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) objectProvider.get();
    }
}
