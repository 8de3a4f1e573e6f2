/* Part of the RasmView stand-in (see com/raed/rasmview/RasmView): the canvas's undo depth; the screen keeps no undo. */
package history;

public final class PointHistory {
    public final int depth;

    public PointHistory(int depth) {
        this.depth = depth;
    }
}
