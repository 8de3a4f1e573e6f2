package app.injection;

import app.callbacks.AppCallbacks;
import app.ui.UiComponent;
import draw.tools.DrawTools;
import app.visibility.VisibilityListener;
import app.actions.ActionListener;
import app.language2.LanguageListener;
import app.mixer.MixerListener;
import app.sharing.ShareListener;
import app.screen.ScreenListener;
import app.items.ItemListener;
import app.preferences.SettingsListener;
import app.telemetry.TelemetryListener;
import app.components.EventSource;
import app.inject.InjectionTarget;
import app.generated.GeneratedComponent;

import com.zenneza.funnyemoji.sticker.mixer.view.create.FemCreateActivity_GeneratedInjector;
import com.zenneza.funnyemoji.sticker.mixer.view.suggest.FemSuggestActivity_GeneratedInjector;

/**
 * Only gathers the interfaces an activity component must satisfy, including the generated
 * injectors for FemCreateActivity and FemSuggestActivity. It declares no methods, so subclasses
 * supply the injection methods.
 */
public abstract class BaseInjector implements AppCallbacks, UiComponent, DrawTools, VisibilityListener, ActionListener, LanguageListener,
        MixerListener, ShareListener, ScreenListener, ItemListener, SettingsListener, TelemetryListener, FemCreateActivity_GeneratedInjector,
        FemSuggestActivity_GeneratedInjector, EventSource, InjectionTarget, GeneratedComponent {
}
