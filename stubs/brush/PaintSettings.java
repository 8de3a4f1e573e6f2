/*
 * Part of the RasmView stand-in (see com/raed/rasmview/RasmView): the brush's size and opacity,
 * each from 0 to 1. The tools' slider sets one of them through c: opacity while d is set, else size.
 */
package brush;

public final class PaintSettings {
    public float size = 0.1f;
    public float opacity = 1f;
    public boolean d = false;

    public void updateSize(float size) {
        this.size = size;
    }

    public void c(float value) {
        if (d) opacity = value;
        else size = value;
    }
}
