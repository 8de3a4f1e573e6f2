/*
 * Builds the app-wide ApplicationComponent from an ApplicationContextModule and supplies the
 * builders that create activity-retained, activity and fragment components from their parents.
 * Each builder keeps only the parent components passed to its constructor and makes a new
 * component on every build(). The Activity, Fragment and SavedStateHandleHolder handed to the
 * builders are dropped. The order of calls is builder(), then applicationContextModule(...), then
 * build(), and then the child builders, which take that ApplicationComponent.
 */
package com.zenneza.funnyemoji.sticker.mixer;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import app.injection.FragmentComponentImpl;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

import app.injection.ActivityComponent;
import app.injection.ApplicationComponent;
import app.injection.ActivityRetainedComponentImpl;
import app.modules.AppModule;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;

/**
 * The Hilt component of FemApplication, as Hilt would generate it: the builders that join the
 * components of app/injection (application, activity-retained, activity).
 */
public final class DaggerFemApplication_HiltComponents_SingletonC {
    /**
     * Private so that builder() is the only way in.
     */
    private DaggerFemApplication_HiltComponents_SingletonC() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ApplicationContextModule applicationContextModule;

        public Builder applicationContextModule(ApplicationContextModule module) {
            // A null module fails here with NullPointerException instead of later in build().
            this.applicationContextModule = Preconditions.checkNotNull(module);
            return this;
        }

        public ApplicationComponent build() {
            // Throws IllegalStateException when applicationContextModule(...) was never called.
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            // The module's context goes to AppModule, which the new ApplicationComponent is built
            // around, and each call builds a fresh component.
            return new ApplicationComponent(new AppModule(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)));
        }
    }

    public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
        private final ApplicationComponent singletonComponent;

        public ActivityRetainedCBuilder(ApplicationComponent singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
            // The holder is ignored and the builder is returned unchanged.
            return this;
        }

        @Override
        public ActivityRetainedComponent build() {
            // Makes a new retained component on each call, tied only to the singleton component.
            return new ActivityRetainedComponentImpl(singletonComponent);
        }
    }

    public static final class ActivityCBuilder implements ActivityComponentBuilder {
        private final ApplicationComponent singletonComponent;
        private final ActivityRetainedComponentImpl retainedComponent;

        public ActivityCBuilder(ApplicationComponent singletonComponent, ActivityRetainedComponentImpl retainedComponent) {
            this.singletonComponent = singletonComponent;
            this.retainedComponent = retainedComponent;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            // The activity isn't kept, so the built component never sees it.
            return this;
        }

        @Override
        public dagger.hilt.android.components.ActivityComponent build() {
            // Joins the singleton and retained components held since construction.
            return new ActivityComponent(singletonComponent, retainedComponent);
        }
    }

    public static final class FragmentCBuilder implements FragmentComponentBuilder {
        private final ApplicationComponent singletonComponent;
        private final ActivityComponent activityComponent;

        public FragmentCBuilder(ApplicationComponent singletonComponent, ActivityComponent activityComponent) {
            this.singletonComponent = singletonComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            // As with activities, the fragment is dropped.
            return this;
        }

        @Override
        public FragmentComponent build() {
            // Each build gives a new fragment component over the given application and activity
            // components.
            return new FragmentComponentImpl(singletonComponent, activityComponent);
        }
    }
}
