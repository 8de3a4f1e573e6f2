/*
 * Abstract base that takes root, field count and binding component in that order and passes them
 * up as component, root and count.
 */
package app.databinding;

import android.view.View;


public abstract class IncludeBaseBinding extends NoVariableBinding {

    public IncludeBaseBinding(View root, int fieldCount, Object bindingComponent) {
        super(bindingComponent, root, fieldCount);
    }
}
