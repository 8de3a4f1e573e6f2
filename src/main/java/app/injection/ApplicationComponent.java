package app.injection;

import com.google.android.gms.measurement.internal.r_2;
import com.google.android.gms.measurement.internal.s_2;
import app.modules.AppModule;
import app.binding.EventBinding;
import app.inject.ComponentInjector;
import app.generated.GeneratedComponent;
import app.provider.Provider;
import app.provider.ProviderFactory;

public final class ApplicationComponent implements ApplicationContract, EventBinding, ComponentInjector, GeneratedComponent {
    public final ApplicationComponent selfComponent;
    public final AppModule appModule;
    public final Provider sharedPrefProvider;
    public final Provider remoteRepositoryProvider;
    public final Provider eventProvider;

    /**
     * signatureModule and appSetIdModule are accepted but never stored or used.
     */
    public ApplicationComponent(AppModule appModule, r_2 signatureModule, s_2 appSetIdModule) {
        this.selfComponent = this;
        this.appModule = appModule;
        // Each provider wraps a SwitchingProvider built with this component and its own index:
        // eventProvider 1, sharedPrefProvider 0, remoteRepositoryProvider 2.
        this.eventProvider = ProviderFactory.provider(new SwitchingProvider(this, 1));
        this.sharedPrefProvider = ProviderFactory.provider(new SwitchingProvider(this, 0));
        this.remoteRepositoryProvider = ProviderFactory.provider(new SwitchingProvider(this, 2));
    }
}
