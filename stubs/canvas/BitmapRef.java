/* Part of the RasmView stand-in (see com/raed/rasmview/RasmView): the bitmap the strokes go into. */
package canvas;

public final class BitmapRef {
    public final Object bitmap;

    public BitmapRef(Object bitmap) {
        this.bitmap = bitmap;
    }
}
