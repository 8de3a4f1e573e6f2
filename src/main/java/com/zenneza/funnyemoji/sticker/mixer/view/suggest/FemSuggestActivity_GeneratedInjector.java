/*
 * Injection method that Hilt_FemSuggestActivity.inject() calls after casting its generated
 * component to this type.
 */
package com.zenneza.funnyemoji.sticker.mixer.view.suggest;

public interface FemSuggestActivity_GeneratedInjector {
    void injectFemSuggestActivity(FemSuggestActivity femSuggestActivity);
}
