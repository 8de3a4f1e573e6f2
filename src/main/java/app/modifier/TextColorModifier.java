/*
 * Holds a text colour in the field size and writes it into an ImageState through apply. snapshot
 * builds a new modifier from the colour the state holds now. getSize returns 0 whatever value is
 * stored.
 */
package app.modifier;

import app.rasm.ImageState;

/**
 * apply writes the stored int into target.textColor, and snapshot reads that same field, so the
 * two round-trip.
 */
public final class TextColorModifier implements ImageStateModifier {
    public final int size;

    public TextColorModifier(int size) {
        this.size = size;
    }

    @Override
    public final void apply(ImageState target) {
        target.setTextColor(size);
    }

    @Override
    public final ImageStateModifier snapshot(ImageState source) {
        return new TextColorModifier(source.getTextColor());
    }

    @Override
    public final int getSize() {
        return 0;
    }
}
