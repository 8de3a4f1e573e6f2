package app.injection;

import app.language.LanguageHandler;
import app.home.HomeHandler;
import sticker.ui.StickerHandler;
import app.dialog.DialogHandler;
import suggest.ui.SuggestHandler;
import app.components.ModuleHandler;
import app.generated.GeneratedComponent;

/**
 * Has no members beyond the two component references. Any abstract methods in the listed
 * interfaces would have to be implemented here.
 */
public final class ModuleComponent implements LanguageHandler, HomeHandler, StickerHandler, DialogHandler, SuggestHandler,
        ModuleHandler, GeneratedComponent {
    public final ApplicationComponent applicationComponent;
    public final ActivityComponent activityComponent;

    public ModuleComponent(ApplicationComponent applicationComponent, ActivityComponent activityComponent) {
        this.applicationComponent = applicationComponent;
        this.activityComponent = activityComponent;
    }
}
