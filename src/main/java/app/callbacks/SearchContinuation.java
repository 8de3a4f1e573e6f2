/*
 * Resume object for CustomizeViewModel.pickLayerPath. invokeSuspend records the result, sets
 * state's highest bit and re-enters the method with itself as its only argument.
 */
package app.callbacks;

public final class SearchContinuation extends b8.c_2 {
    public final CustomizeViewModel owner; public int state; public Object result; public String query; public Integer boxedCount; public int page; public int offset; public int limit;
    public SearchContinuation(CustomizeViewModel owner, b8.c_2 completion) { super(completion); this.owner = owner; }
    @Override public final Object invokeSuspend(Object result) { this.result = result; this.state |= 0x80000000; return owner.pickLayerPath(this); }
}
