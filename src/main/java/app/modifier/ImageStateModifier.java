/*
 * Describes one change to an ImageState value: apply writes it, and snapshot captures the value
 * the state holds now.
 */
package app.modifier;

import app.rasm.ImageState;

public interface ImageStateModifier {
    void apply(ImageState target);

    /**
     * Returns a new modifier that captures source's current value.
     */
    ImageStateModifier snapshot(ImageState source);

    int getSize();
}
