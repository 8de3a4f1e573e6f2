/*
 * Hilt base class between BaseActivity and FemCreateActivity. The constructor registers an
 * ActivityHiltInjector as a context-available listener, and componentManagerInternal() builds the
 * ActivityComponentManager once. onCreate then fetches its SavedStateHandleHolder, and onDestroy
 * clears it. inject() asks the generated component to fill FemCreateActivity's members at most
 * once.
 */
package com.zenneza.funnyemoji.sticker.mixer.view.create;

import app.callbacks.ActivityHiltInjector;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.databinding.ViewDataBinding;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.zenneza.funnyemoji.sticker.mixer.base.BaseActivity;

/**
 * Manager creation goes through createComponentManager(), which subclasses may override;
 * componentManager() and generatedComponent() share one lazily built instance.
 */
public abstract class Hilt_FemCreateActivity<DB extends ViewDataBinding> extends BaseActivity<DB> implements GeneratedComponentManagerHolder {
    /**
     * Created with the instance, so the lock in componentManagerInternal is always the same
     * object.
     */
    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * volatile lets threads that skip the lock see a manager written under it complete.
     */
    private volatile ActivityComponentManager componentManager;
    private boolean injected = false;

    public Hilt_FemCreateActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // The constructor is the earliest point to add it, because ComponentActivity fires
        // context-available listeners inside its own onCreate, before this class's onCreate body
        // runs.
        addOnContextAvailableListener(new ActivityHiltInjector(this, 2));
    }

    /**
     * Called only from onCreate; before that the holder is null, which onDestroy allows for.
     */
    private void initSavedStateHandleHolder() {
        savedStateHandleHolder = componentManagerInternal().getSavedStateHandleHolder();
        if (savedStateHandleHolder.isInvalid()) {
            // Extras go to the holder only when it is invalid, and a valid holder is left as it
            // is.
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public ActivityComponentManager componentManager() {
        // Returns the same instance as componentManagerInternal.
        return componentManagerInternal();
    }

    public ActivityComponentManager createComponentManager() {
        // Subclasses that override this change the manager that generatedComponent and inject use.
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Not final here, unlike the main screen's base, so subclasses may replace the wrapped
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The flag turns repeated calls into no-ops, so members are injected at most once. Both casts
     * throw ClassCastException unless the component implements the injector interface and this
     * object is a FemCreateActivity.
     */
    public void inject() {
        if (!injected) {
            // Set before injecting, so a call made during injection returns at once and an
            // injection that throws is not retried.
            injected = true;
            FemCreateActivity_GeneratedInjector femCreateActivity_GeneratedInjector = (FemCreateActivity_GeneratedInjector) generatedComponent();
            FemCreateActivity femCreateActivity = (FemCreateActivity) this;
            femCreateActivity_GeneratedInjector.injectFemCreateActivity(femCreateActivity);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, so the context-available listener has already run.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // drop the holder's reference once the activity is gone
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    /**
     * Double-checked locking: createComponentManager() is called at most once from here, and the
     * volatile field lets later calls skip the lock.
     */
    public final ActivityComponentManager componentManagerInternal() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
