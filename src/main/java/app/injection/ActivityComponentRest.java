// ActivityComponent's injector for FemCreateActivity, which goes back into ActivityComponent once
// that activity is in the build.
package app.injection;

import app.share.PreferencesStore;
import com.zenneza.funnyemoji.sticker.mixer.view.create.FemCreateActivity;

abstract class ActivityComponentRest {
    ApplicationComponent singletonComponent;

        public final void injectFemCreateActivity(FemCreateActivity femCreateActivity) {
        // Both activities take their preferences store from the same application-level provider.
        femCreateActivity.sharedPref = (PreferencesStore)singletonComponent.sharedPrefProvider.get();
    }
}
