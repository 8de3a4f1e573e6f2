/*
 * An abstract base with no members that gathers one injector interface per activity, together with
 * the activity component and the view-model factory entry point. ActivityComponent extends it and
 * supplies the inject methods and getHiltInternalFactoryFactory.
 */
package app.injection;

import com.zenneza.funnyemoji.sticker.mixer.view.create.FemCreateActivity_GeneratedInjector;
import com.zenneza.funnyemoji.sticker.mixer.view.suggest.FemSuggestActivity_GeneratedInjector;

import app.callbacks.CustomizeActivityInjector;
import app.ui.FemMainActivityInjector;
import draw.tools.FemDrawActivityInjector;
import app.interact.FemInteractActivityInjector;
import app.intro.FemIntroActivityInjector;
import app.language2.FemLanguageActivityInjector;
import app.packagedetail.FemMyPackageDetailActivityInjector;
import app.nointernet.FemNoInternetActivityInjector;
import app.permission.FemPermissionActivityInjector;
import app.splash.FemSplashActivityInjector;
import app.success.FemSuccessActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;


/**
 * Any concrete subclass must implement every method of these interfaces. An interface added to
 * this list therefore needs a matching method in ActivityComponent before the code compiles.
 */
public abstract class BaseInjector implements CustomizeActivityInjector, FemMainActivityInjector, FemDrawActivityInjector, FemInteractActivityInjector,
        FemIntroActivityInjector, FemLanguageActivityInjector, FemMyPackageDetailActivityInjector, FemNoInternetActivityInjector,
        FemPermissionActivityInjector, FemSplashActivityInjector, FemSuccessActivityInjector, FemSuggestActivity_GeneratedInjector,
        FemCreateActivity_GeneratedInjector, dagger.hilt.android.components.ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
        GeneratedComponent {
}
