/* Part of the RasmView stand-in (see com/raed/rasmview/RasmView): applies a change to the canvas state. */
package gesture;

import app.modifier.ImageStateModifier;
import app.rasm.ImageState;

public final class GestureListener {
    private final ImageState state;

    public GestureListener(ImageState state) {
        this.state = state;
    }

    public void dispatch(ImageStateModifier modifier) {
        modifier.apply(state);
    }
}
