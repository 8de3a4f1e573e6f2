/*
 * Application that owns the Hilt singleton component and sets up ads at startup. onCreate calls
 * injectOnce, which builds the component on its first call and then configures AdManager and the
 * shared AppOpenManager, registering that manager for both activity and process lifecycle events.
 * After that, the splash activity is added to the manager's disabled list.
 */
package com.zenneza.funnyemoji.sticker.mixer

import app.ads.AdManager
import app.ads.AppOpenManager
import android.app.Application
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import com.zenneza.funnyemoji.sticker.mixer.view.splash.FemSplashActivity
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import app.injection.ApplicationComponent

class FemApplication : Application(), GeneratedComponentManager<Any> {

  /**
   * The component is built lazily by ApplicationComponentManager, with this application passed as
   * its context module.
   */
  private val componentManager = ApplicationComponentManager {
    DaggerFemApplication_HiltComponents_SingletonC.builder()
      .applicationContextModule(ApplicationContextModule(this))
      .build()
  }
  private var initialized = false

  fun initializeApp() {
    // Application's own onCreate is reached through this call, because the overriding onCreate
    // below does not call super itself.
    super.onCreate()

    val isDebug = true
    Log.i("Application", " run debug: $isDebug")
    AdManager.getInstance().init(this)

    val appOpenManager = AppOpenManager.getInstance()
    val appOpenAdId = getString(R.string.app_open_ad_id)
    appOpenManager.isInitialized = true
    AppOpenManager.isShowingAd = false
    appOpenManager.application = this
    registerActivityLifecycleCallbacks(appOpenManager)
    ProcessLifecycleOwner.get().lifecycle.addObserver(appOpenManager)
    appOpenManager.adUnitId = appOpenAdId
  }

  fun injectOnce() {
    if (!initialized) {
      // The flag stops the component from being requested twice, but initializeApp below still
      // runs on every call.
      initialized = true
      componentManager.generatedComponent() as ApplicationComponent
    }
    initializeApp()
  }

  override fun generatedComponent(): Any {
    return componentManager.generatedComponent()
  }

  override fun onCreate() {
    injectOnce()
    val appOpenManager = AppOpenManager.getInstance()
    Log.d("AppOpenManager", "disableAppResumeWithActivity: " + FemSplashActivity::class.java.name)
    appOpenManager.disabledActivities.add(FemSplashActivity::class.java)
  }
}
