/*
 * Holds the Extras given to a component. setExtras replaces them after checking isExtrasSet, which
 * the one constructor always sets to true, and isEmpty reports whether no extras are held.
 */
package inject;

import extras.Extras;
import extras.MutableExtras;
import util.Checks;

public final class ExtrasHolder {

    public Extras extras;

    public final boolean isExtrasSet;

    public ExtrasHolder(MutableExtras extras) {
        this.isExtrasSet = true;
        this.extras = extras;
    }

    public boolean isEmpty() {
        return extras == null;
    }

    public void setExtras(Extras fromActivity) {
        Checks.checkState(this.isExtrasSet, "setExtras should only be called for an Activity that extends ComponentActivity", new Object[0]);
        this.extras = fromActivity;
    }

}
