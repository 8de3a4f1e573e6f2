/*
 * Resume object that re-enters CustomizeViewModel.selectColorItem with index 0 and itself after
 * storing the result and setting state's highest bit.
 */
package app.callbacks;

public final class LoadKeyContinuation extends b8.c_2 {
    public final CustomizeViewModel owner; public int state; public Object result; public String key;
    public LoadKeyContinuation(CustomizeViewModel owner, b8.c_2 completion) { super(completion); this.owner = owner; }
    @Override public final Object invokeSuspend(Object result) { this.result = result; this.state |= 0x80000000; return owner.selectColorItem(0, this); }
}
