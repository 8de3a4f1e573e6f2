/*
 * Resume object for CustomizeViewModel.applyDefaultLayer. invokeSuspend records the result, sets
 * the highest bit of state and re-enters that method with itself. The iterator and counter fields
 * are not touched in this file.
 */
package app.callbacks;

import java.util.Iterator;

public final class IteratorContinuation extends b8.c_2 {
    public final CustomizeViewModel owner; public Iterator iterator; public int end; public int index; public int start; public int step; public int count; public int state; public Object result;
    public IteratorContinuation(CustomizeViewModel owner, b8.c_2 completion) { super(completion); this.owner = owner; }
    @Override public final Object invokeSuspend(Object result) { this.result = result; this.state |= 0x80000000; return owner.applyDefaultLayer(this); }
}
