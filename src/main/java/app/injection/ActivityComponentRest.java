// ActivityComponent's injectors for FemCreateActivity and FemSuggestActivity, which go back into
// ActivityComponent once those activities are in the build.
package app.injection;

import app.share.PreferencesStore;
import com.zenneza.funnyemoji.sticker.mixer.view.create.FemCreateActivity;
import com.zenneza.funnyemoji.sticker.mixer.view.suggest.FemSuggestActivity;

abstract class ActivityComponentRest {
    ApplicationComponent singletonComponent;

        public final void injectFemCreateActivity(FemCreateActivity femCreateActivity) {
        // Both activities take their preferences store from the same application-level provider.
        femCreateActivity.sharedPref = (PreferencesStore)singletonComponent.sharedPrefProvider.get();
    }

        public final void injectFemSuggestActivity(FemSuggestActivity femSuggestActivity) {
        femSuggestActivity.sharedPref = (PreferencesStore) singletonComponent.sharedPrefProvider.get();
    }
}
