package app.injection;

import app.components.EventSink;
import app.provider.Provider;

/**
 * Each get() call creates a new EventSink; this class keeps no instance between calls.
 */
public final class ObjectProvider implements Provider {
    @Override
    public final Object get() {
        return new EventSink();
    }
}
