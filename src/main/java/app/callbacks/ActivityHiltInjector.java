/*
 * Sets up injection for fourteen activities through one listener class, with an integer kind from
 * 0 to 13 choosing the activity type. An instance is built with an activity and its kind. When
 * onContextAvailable runs, it casts that activity to its generated base type and does one of three
 * things: it only sets the flag (kind 0), fills sharedPref from the application-wide component, or
 * calls the activity's own inject method. In the cases that check the flag, the injected field on
 * the activity, not state in this listener, keeps the work to once per activity. A kind outside
 * 0–13 matches no case and does nothing.
 */
package app.callbacks;

import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.customize.CustomizeActivity;
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.customize.Hilt_CustomizeActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import app.injection.ActivityComponent;
import app.ui.FemMainActivityInjector;
import app.success.FemSuccessActivityInjector;
import draw.tools.FemDrawActivityInjector;
import com.zenneza.funnyemoji.sticker.mixer.view.draw.FemDrawActivity;
import com.zenneza.funnyemoji.sticker.mixer.view.draw.Hilt_FemDrawActivity;
import com.zenneza.funnyemoji.sticker.mixer.view.create.Hilt_FemCreateActivity;
import com.zenneza.funnyemoji.sticker.mixer.view.suggest.Hilt_FemSuggestActivity;
import app.packagedetail.FemMyPackageDetailActivityInjector;
import com.zenneza.funnyemoji.sticker.mixer.view.my_package_detail.FemMyPackageDetailActivity;
import com.zenneza.funnyemoji.sticker.mixer.view.my_package_detail.Hilt_FemMyPackageDetailActivity;
import com.zenneza.funnyemoji.sticker.mixer.view.success.FemSuccessActivity;
import com.zenneza.funnyemoji.sticker.mixer.view.success.Hilt_FemSuccessActivity;
import com.zenneza.funnyemoji.sticker.mixer.view.mixer.Hilt_FemMixerActivity;
import app.interact.FemInteractActivityInjector;
import com.zenneza.funnyemoji.sticker.mixer.view.interact.FemInteractActivity;
import com.zenneza.funnyemoji.sticker.mixer.view.interact.Hilt_FemInteractActivity;
import com.zenneza.funnyemoji.sticker.mixer.view.FemMainActivity;
import com.zenneza.funnyemoji.sticker.mixer.view.Hilt_FemMainActivity;
import app.share.PreferencesStore;
import app.intro.FemIntroActivityInjector;
import app.language2.FemLanguageActivityInjector;
import app.nointernet.FemNoInternetActivityInjector;
import app.permission.FemPermissionActivityInjector;
import app.splash.FemSplashActivityInjector;

import com.zenneza.funnyemoji.sticker.mixer.view.intro.FemIntroActivity;
import com.zenneza.funnyemoji.sticker.mixer.view.intro.Hilt_FemIntroActivity;
import com.zenneza.funnyemoji.sticker.mixer.view.language.FemLanguageActivity;
import com.zenneza.funnyemoji.sticker.mixer.view.language.Hilt_FemLanguageActivity;
import com.zenneza.funnyemoji.sticker.mixer.view.no_internet.FemNoInternetActivity;
import com.zenneza.funnyemoji.sticker.mixer.view.no_internet.Hilt_FemNoInternetActivity;
import com.zenneza.funnyemoji.sticker.mixer.view.permission.FemPermissionActivity;
import com.zenneza.funnyemoji.sticker.mixer.view.permission.Hilt_FemPermissionActivity;
import com.zenneza.funnyemoji.sticker.mixer.view.splash.FemSplashActivity;
import com.zenneza.funnyemoji.sticker.mixer.view.splash.Hilt_FemSplashActivity;

/**
 * Holds only two final fields, so one instance can be called any number of times, and repeat
 * protection comes entirely from the target activity.
 */
public final class ActivityHiltInjector implements OnContextAvailableListener {
    /**
     * kind must agree with the runtime type of activity, because each case casts without checking
     * first; a mismatch, such as kind 3 with a splash activity, throws ClassCastException when the
     * callback runs.
     */
    public final int kind; public final AppCompatActivity activity;
    public ActivityHiltInjector(AppCompatActivity activity, int kind) { this.kind = kind; this.activity = activity; }
    /**
     * The context argument is ignored; all work uses the activity captured at construction.
     */
    // Kind 0 (CustomizeActivity) stands in ActivityHiltInjectorRest.java until that activity is in
    // the build.
    @Override public final void onContextAvailable(Context context) { switch (kind) {
        // CustomizeActivity has no members to inject
        // injected is set before the component is read, so a repeat call skips the branch.
        // sharedPref comes from the singleton component's preferences provider, as in kinds 3–6
        // and 8–12.
        // Kinds 2, 7 and 13 leave the once-only check and field setup to each activity's own
        // inject method.
        case 0: Hilt_CustomizeActivity activity0 = (Hilt_CustomizeActivity) this.activity; if (!activity0.injected) { activity0.injected = true; CustomizeActivityInjector injector = (CustomizeActivityInjector) activity0.generatedComponent(); CustomizeActivity customizeActivity = (CustomizeActivity) activity0; } break;
        // Worked case: kind 1 with a FemMainActivity whose flag is false sets the flag and casts
        // generatedComponent() to FemMainActivityInjector and then to ActivityComponent. It
        // follows singletonComponent to the preferences provider and stores its PreferencesStore
        // in sharedPref. A second callback finds the flag true and leaves sharedPref untouched.
        case 1: Hilt_FemMainActivity activity1 = (Hilt_FemMainActivity) this.activity; if (!activity1.injected) { activity1.injected = true; ((FemMainActivity) activity1).sharedPref = (PreferencesStore) ((ActivityComponent) (FemMainActivityInjector) activity1.generatedComponent()).singletonComponent.sharedPrefProvider.get(); } break;
        // Only the cast to Hilt_FemCreateActivity is required here; unlike the inline cases, the
        // concrete subclass is never named, because no field is written from this listener.
        case 2: ((Hilt_FemCreateActivity) this.activity).inject();break;
        // Same steps as kind 1; the component must implement both FemDrawActivityInjector and
        // ActivityComponent, or one of the two casts throws before sharedPref is written.
        case 3: Hilt_FemDrawActivity activity3 = (Hilt_FemDrawActivity) this.activity; if (!activity3.injected) { activity3.injected = true; ((FemDrawActivity) activity3).sharedPref = (PreferencesStore) ((ActivityComponent) (FemDrawActivityInjector) activity3.generatedComponent()).singletonComponent.sharedPrefProvider.get(); } break;
        case 4: Hilt_FemInteractActivity activity4 = (Hilt_FemInteractActivity) this.activity; if (!activity4.injected) { activity4.injected = true; ((FemInteractActivity) activity4).sharedPref = (PreferencesStore) ((ActivityComponent) (FemInteractActivityInjector) activity4.generatedComponent()).singletonComponent.sharedPrefProvider.get(); } break;
        case 5: Hilt_FemIntroActivity activity5= (Hilt_FemIntroActivity) this.activity;if (!activity5.injected) { activity5.injected = true; ((FemIntroActivity) activity5).sharedPref = (PreferencesStore) ((ActivityComponent) (FemIntroActivityInjector) activity5.generatedComponent()).singletonComponent.sharedPrefProvider.get(); } break;
        case 6: Hilt_FemLanguageActivity activity6 = (Hilt_FemLanguageActivity) this.activity; if (!activity6.injected) { activity6.injected = true; ((FemLanguageActivity) activity6).sharedPref = (PreferencesStore) ((ActivityComponent) (FemLanguageActivityInjector) activity6.generatedComponent()).singletonComponent.sharedPrefProvider.get(); } break;
        // Like kind 2, this case works through the base type alone, so FemMixerActivity may change
        // its injected fields without touching this switch.
        case 7: ((Hilt_FemMixerActivity) this.activity).inject();break;
        // The fields chain from generatedComponent() is identical to kinds 1 and 3; only the
        // injector interface in the middle cast differs per activity.
        case 8: Hilt_FemMyPackageDetailActivity activity8 = (Hilt_FemMyPackageDetailActivity) this.activity; if (!activity8.injected) { activity8.injected = true; ((FemMyPackageDetailActivity) activity8).sharedPref = (PreferencesStore) ((ActivityComponent) (FemMyPackageDetailActivityInjector) activity8.generatedComponent()).singletonComponent.sharedPrefProvider.get(); } break;
        case 9: Hilt_FemNoInternetActivity activity9 = (Hilt_FemNoInternetActivity) this.activity; if (!activity9.injected) { activity9.injected = true; ((FemNoInternetActivity) activity9).sharedPref = (PreferencesStore) ((ActivityComponent) (FemNoInternetActivityInjector) activity9.generatedComponent()).singletonComponent.sharedPrefProvider.get(); } break;
        case 10: Hilt_FemPermissionActivity activity10 = (Hilt_FemPermissionActivity) this.activity; if (!activity10.injected) { activity10.injected = true; ((FemPermissionActivity) activity10).sharedPref = (PreferencesStore) ((ActivityComponent) (FemPermissionActivityInjector) activity10.generatedComponent()).singletonComponent.sharedPrefProvider.get(); } break;
        case 11: Hilt_FemSplashActivity activity11 = (Hilt_FemSplashActivity) this.activity; if (!activity11.injected) { activity11.injected = true; ((FemSplashActivity) activity11).sharedPref = (PreferencesStore) ((ActivityComponent) (FemSplashActivityInjector) activity11.generatedComponent()).singletonComponent.sharedPrefProvider.get(); } break;
        // Kind 12 is the last inline case; adding an activity with a sharedPref field means
        // copying this pattern with a new kind and injector cast.
        case 12:Hilt_FemSuccessActivity activity12 = (Hilt_FemSuccessActivity) this.activity;if (!activity12.injected) { activity12.injected = true; ((FemSuccessActivity) activity12).sharedPref = (PreferencesStore) ((ActivityComponent) (FemSuccessActivityInjector) activity12.generatedComponent()).singletonComponent.sharedPrefProvider.get(); } break;
        // The base-type inject() call runs on every callback for this kind, because no flag is
        // read here before it.
        case 13: ((Hilt_FemSuggestActivity) this.activity).inject();break;
    } }
}
