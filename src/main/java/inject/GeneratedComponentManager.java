/*
 * Builds and caches one dependency component per owner, at most once, using double-checked locking
 * on the volatile component field and a per-instance lock. kind records which constructor ran. 0
 * means a MultiTypeHolder, whose payload becomes the application for the application component. 1
 * means a Fragment, whose component is built from its host activity's component.
 * generatedComponent dispatches on kind, and findActivity unwraps a context chain.
 */
package inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import app.velmetro.MultiTypeHolder;
import app.injection.ActivityComponent;
import app.injection.ApplicationComponent;
import app.injection.FragmentComponentImpl;
import app.injection.modules.ApplicationComponentManager;
import com.zenneza.funnyemoji.sticker.mixer.FemApplication;
import com.google.android.gms.measurement.internal.r_2;
import com.google.android.gms.measurement.internal.s_2;

import inject.generated.GeneratedComponent;
import util.Checks;

public final class GeneratedComponentManager implements inject.generated.GeneratedComponentManager {

    public volatile GeneratedComponent component;
    public final Object lock;
    public final int kind;
    public final Object owner;

    public GeneratedComponentManager(MultiTypeHolder o) {
        kind = 0;
        lock = new Object();
        owner = o;
    }

    public GeneratedComponentManager(Fragment o) {
        kind = 1;
        lock = new Object();
        owner = o;
    }

    public static final Context findActivity(InflaterContextWrapper wrapperContext) {
        Context context;
        // Stops at the first Activity or at the first context that is not a ContextWrapper. If the
        // chain holds no Activity, the returned context is not one either.
        for (context = wrapperContext; (context instanceof ContextWrapper) && !(context instanceof Activity); ) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    private Object createApplicationComponent() {
        // The unlocked read skips locking once the component exists. The second read inside the
        // lock stops two racing threads from both building it.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    MultiTypeHolder holder = (MultiTypeHolder) owner;
                    // The holder's payload must be a FemApplication, otherwise this cast throws
                    // ClassCastException.
                    ApplicationComponentManager applicationContextModule = new ApplicationComponentManager((FemApplication) holder.payload, 0);
                    r_2 firstModule = new r_2(13);
                    s_2 secondModule = new s_2(13);
                    component = new ApplicationComponent(applicationContextModule, firstModule, secondModule);
                }
            }
        }
        ApplicationComponent applicationComponent = (ApplicationComponent) component;
        return applicationComponent;
    }

    public FragmentComponentImpl createFragmentComponent() {
        FragmentComponentImpl component;
        Fragment fragment = (Fragment) owner;
        // A fragment with no host is not attached yet, so it has no activity component to derive
        // from.
        if (fragment.getHost() == null) {
            throw new NullPointerException("Hilt Fragments must be attached before creating the component.");
        }
        Object[] args = {fragment.getHost().getClass()};
        // The host activity must itself be a component manager, because its component is looked up
        // next.
        Checks.checkState(fragment.getHost() instanceof inject.generated.GeneratedComponentManager, "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s", args);
        ActivityComponent activityComponent = (ActivityComponent) (ActivityEntryPoint) com.facebook.appevents.g_2.l(ActivityEntryPoint.class, fragment.getHost());
        ApplicationComponent applicationComponent = activityComponent.singletonComponent;
        // The fragment component shares the application component and the activity's own component
        // with its host.
        component = new FragmentComponentImpl(applicationComponent, activityComponent.selfComponent);
        return component;
    }

    // kind 0 builds the application component, otherwise the fragment component
    @Override
    public Object generatedComponent() {
        switch (kind) {
            case 0:
                return createApplicationComponent();
            default:
                // createFragmentComponent itself takes no lock, so building through this path is
                // what keeps it to one instance.
                if (component == null) {
                    synchronized (lock) {
                        if (component == null) {
                            component = createFragmentComponent();
                        }
                    }
                }
                return (FragmentComponentImpl) component;
        }
    }
}
