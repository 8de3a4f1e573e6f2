package app.injection;

import app.provider.Provider;
import app.provider.ProviderFactory;

public final class ScopedComponent extends BaseComponent {
    public final ScopedComponent selfComponent;
    public final ApplicationComponent applicationComponent;
    public final Provider objectProvider;

    public ScopedComponent(ApplicationComponent applicationComponent) {
        this.selfComponent = this;
        this.applicationComponent = applicationComponent;
        // The factory is wrapped by ProviderFactory.provider, so callers reach it only through
        // that wrapper.
        this.objectProvider = ProviderFactory.provider(new ObjectProvider());
    }
}
