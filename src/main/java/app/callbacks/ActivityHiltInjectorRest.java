// The cases of ActivityHiltInjector.onContextAvailable whose activities are not in the build yet;
// they go back into its switch as those activities come in.
package app.callbacks;

final class ActivityHiltInjectorRest {
    /**
     * The switch has no cases, so every kind returns without effect.
     */
    static void onContextAvailable(ActivityHiltInjector self) { int kind = self.kind; switch (kind) {
    } }
}
