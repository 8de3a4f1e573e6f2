/*
 * Fills the injected fields of the five tab fragments. Each inject method reads the preferences
 * store from the application component's sharedPrefProvider. The view-model factories come from
 * the activity component. inject(Object) picks the method by the fragment's runtime type, so a
 * caller that holds only an Object can still inject.
 */
package app.injection;

import app.language.LanguageFragment;
import app.language.LanguageHandler;
import app.home.HomeFragment;
import app.home.HomeHandler;
import sticker.ui.StickerHandler;
import app.dialog.DialogHandler;
import suggest.ui.SuggestHandler;
import app.components.AppFragmentComponent;
import app.share.PreferencesStore;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import settings.SettingsFragment;
import sticker.ui.PackageListFragment;
import suggest.ui.SuggestFragment;

/**
 * Has no members beyond the two component references. Any abstract methods in the listed
 * interfaces would have to be implemented here.
 */
public final class FragmentComponentImpl implements LanguageHandler, HomeHandler, StickerHandler, DialogHandler, SuggestHandler,
        AppFragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint {
    public final ApplicationComponent applicationComponent;
    /**
     * In this class the activity component supplies only the view-model factories, and the
     * application component supplies every injected field.
     */
    public final ActivityComponent activityComponent;

    public FragmentComponentImpl(ApplicationComponent applicationComponent, ActivityComponent activityComponent) {
        this.applicationComponent = applicationComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegating means the fragments' view models use the same factory set as the hosting
        // activity's component.
        return activityComponent.getHiltInternalFactoryFactory();
    }

    /** Fills a tab fragment's @Inject fields, as its Hilt base class would on attach. */
    public final void inject(Object fragment) {
        // The checks run in order with instanceof, so a subclass of HomeFragment goes to
        // injectHomeFragment. An object of none of the five types is left as it is, with no error.
        if (fragment instanceof LanguageFragment) {
            injectLanguageFragment((LanguageFragment) fragment);
        } else if (fragment instanceof HomeFragment) {
            injectHomeFragment((HomeFragment) fragment);
        } else if (fragment instanceof PackageListFragment) {
            injectPackageListFragment((PackageListFragment) fragment);
        } else if (fragment instanceof SuggestFragment) {
            injectSuggestFragment((SuggestFragment) fragment);
        } else if (fragment instanceof SettingsFragment) {
            injectSettingsFragment((SettingsFragment) fragment);
        }
    }

    @Override
    public final void injectLanguageFragment(LanguageFragment fragment) {
        // Only sharedPref is set. It is read from the provider on each call, so a second inject
        // replaces it with whatever the provider returns then.
        fragment.sharedPref = (PreferencesStore) applicationComponent.sharedPrefProvider.get();
    }

    @Override
    public final void injectHomeFragment(HomeFragment fragment) {
        fragment.sharedPref = (PreferencesStore) applicationComponent.sharedPrefProvider.get();
    }

    @Override
    public final void injectSuggestFragment(SuggestFragment fragment) {
        fragment.sharedPref = (PreferencesStore) applicationComponent.sharedPrefProvider.get();
    }

    @Override
    public final void injectSettingsFragment(SettingsFragment fragment) {
        fragment.sharedPref = (PreferencesStore) applicationComponent.sharedPrefProvider.get();
    }

    @Override
    public final void injectPackageListFragment(PackageListFragment fragment) {
        fragment.sharedPref = (PreferencesStore) applicationComponent.sharedPrefProvider.get();
    }
}
