/*
 * Hilt_FemCreateActivity.inject casts the component to this interface and calls it once.
 */
package com.zenneza.funnyemoji.sticker.mixer.view.create;

/**
 * Hilt's injector entry point for FemCreateActivity: the activity component implements it.
 */
public interface FemCreateActivity_GeneratedInjector {
    void injectFemCreateActivity(FemCreateActivity femCreateActivity);
}
