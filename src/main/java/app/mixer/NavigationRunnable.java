package app.mixer;

import com.zenneza.funnyemoji.sticker.mixer.base.BaseActivity;
import com.zenneza.funnyemoji.sticker.mixer.view.FemMainActivity;
import com.zenneza.funnyemoji.sticker.mixer.view.mixer.FemMixerActivity;
import com.zenneza.funnyemoji.sticker.mixer.view.success.FemSuccessActivity;
import com.zenneza.funnyemoji.sticker.mixer.view.interact.FemInteractActivity;
import com.zenneza.funnyemoji.sticker.mixer.view.intro.FemIntroActivity;
import com.zenneza.funnyemoji.sticker.mixer.view.language.FemLanguageActivity;
import com.zenneza.funnyemoji.sticker.mixer.view.permission.FemPermissionActivity;
import com.zenneza.funnyemoji.sticker.mixer.view.splash.FemSplashActivity;

import app.callback.AdFlowCallback;

// Navigation step for the activity chosen by kind.
public final class NavigationRunnable extends AdFlowCallback {
    public final int kind;
    public final BaseActivity activity;

    public NavigationRunnable(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onNextAction() {
        // activity must be the type this kind expects (0 mixer, 1 permission, 2 splash, any other
        // suggest), or the cast throws ClassCastException. The default stands in
        // NavigationRunnableRest.java until their screens are in the build.
        switch (kind) {
            case 0: {
                FemMixerActivity mixer = (FemMixerActivity) activity;
                // Mixer and suggest both open the success screen with the same
                // "from_add_to_package" argument.
                mixer.goTo(mixer, FemSuccessActivity.class, "from_add_to_package");
                return;
            }
            case 1: {
                FemPermissionActivity permission = (FemPermissionActivity) activity;
                permission.goTo(permission, FemMainActivity.class);
                // finishAffinity finishes this activity and the ones beneath it in the task with
                // the same affinity, so back does not return to them from main.
                permission.finishAffinity();
                return;
            }
            case 2: {
                FemSplashActivity splash = (FemSplashActivity) activity;
                int flag = FemSplashActivity.DEFAULT_FLAG;
                // The checks run in order and the first match decides. Each branch starts its
                // screen and then finishes the splash. Once the last step (try-it) is stored, the
                // main screen opens; before that, the first step not yet stored.
                if (splash.getSharedPref().getPrefs().getBoolean("SHAREDPREF_FIRST_TIME_INTERACT", false)) {
                    splash.goTo(splash, FemMainActivity.class);
                    splash.finish();
                } else if (!splash.getSharedPref().getPrefs().getBoolean("SHAREDPREF_FIRST_TIME_LANGUAGE", false)) {
                    splash.goTo(splash, FemLanguageActivity.class);
                    splash.finish();
                } else if (!splash.getSharedPref().getPrefs().getBoolean("SHAREDPREF_FIRST_TIME_INTRO", false)) {
                    splash.goTo(splash, FemIntroActivity.class);
                    splash.finish();
                } else if (!splash.getSharedPref().getPrefs().getBoolean("SHAREDPREF_FIRST_TIME_PERMISSION", false)) {
                    splash.goTo(splash, FemPermissionActivity.class);
                    splash.finish();
                } else if (!splash.getSharedPref().getPrefs().getBoolean("SHAREDPREF_FIRST_TIME_INTERACT", false)) {
                    splash.goTo(splash, FemInteractActivity.class);
                    splash.finish();
                }
                return;
            }
        }
    }
}
