package app.modifier;

import app.rasm.ImageState;

public interface Modifier2 {
    void apply(ImageState target);

    /**
     * Returns a new modifier that captures source's current value.
     */
    Modifier2 snapshot(ImageState source);

    int getSize();
}
