/*
 * Resume object for CustomizeViewModel.updateLayerColors. invokeSuspend stores the result, sets
 * state's highest bit and calls back with itself. The paging fields are not written in this file.
 */
package app.callbacks;

public final class PagedLoadContinuation extends b8.c_2 {
    public final CustomizeViewModel owner; public String query; public int page; public int total; public int index; public int limit; public int size; public int offset; public int count; public int state; public Object result;
    public PagedLoadContinuation(CustomizeViewModel owner, b8.c_2 completion) { super(completion); this.owner = owner; }
    @Override public final Object invokeSuspend(Object result) { this.result = result; this.state |= 0x80000000; return owner.updateLayerColors(this); }
}
