/*
 * Supplies the retained lifecycle of ActivityRetainedComponentImpl, where DoubleCheck keeps the
 * first object made and hands it out again.
 */
package app.injection;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Provider;

/**
 * Each get() call creates a new RetainedLifecycleImpl; this class keeps no instance between calls.
 */
public final class RetainedLifecycleProvider implements Provider {
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
