package app.modifier;

import app.rasm.ImageState;

/**
 * apply writes the stored int into target.textColor, and snapshot reads that same field, so the
 * two round-trip.
 */
public final class SizeModifier implements Modifier2 {
    public final int size;

    public SizeModifier(int size) {
        this.size = size;
    }

    @Override
    public final void apply(ImageState target) {
        target.setTextColor(size);
    }

    @Override
    public final Modifier2 snapshot(ImageState source) {
        return new SizeModifier(source.getTextColor());
    }

    @Override
    public final int getSize() {
        return 0;
    }
}
