// The cases of ActivityHiltInjector.onContextAvailable whose activities are not in the build yet;
// they go back into its switch as those activities come in.
package app.callbacks;

final class ActivityHiltInjectorRest {
    static void onContextAvailable(ActivityHiltInjector self) { int kind = self.kind; switch (kind) {
        case 0: Hilt_CustomizeActivity activity0 = (Hilt_CustomizeActivity) this.activity; if (!activity0.injected) { activity0.injected = true; CustomizeActivityInjector injector = (CustomizeActivityInjector) activity0.generatedComponent(); CustomizeActivity customizeActivity = (CustomizeActivity) activity0; } break;
    } }
}
