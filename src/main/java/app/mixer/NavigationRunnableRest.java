// The default case of NavigationRunnable.onNextAction, whose screen (suggestions -> success) is
// not in the build yet; they go back into NavigationRunnable's switch
// as those screens come in.
package app.mixer;

import com.zenneza.funnyemoji.sticker.mixer.view.success.FemSuccessActivity;
import com.zenneza.funnyemoji.sticker.mixer.view.suggest.FemSuggestActivity;

final class NavigationRunnableRest {
    /**
     * Every kind reaches the default case, so self.activity must be a FemSuggestActivity, or the
     * cast throws ClassCastException.
     */
    static void onNextAction(NavigationRunnable self) {
        final int kind = self.kind;
        final com.zenneza.funnyemoji.sticker.mixer.base.BaseActivity activity = self.activity;
        switch (kind) {
            default: {
                FemSuggestActivity suggest = (FemSuggestActivity) activity;
                // goTo is called on the suggestions activity with itself as the starting screen,
                // and it opens the success screen with "from_add_to_package".
                suggest.goTo(suggest, FemSuccessActivity.class, "from_add_to_package");
                return;
            }
        }
    }
}
