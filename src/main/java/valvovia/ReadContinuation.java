/*
 * Saves the suspended state of ReadOwner.read: the L$ and J$ fields keep its locals and label
 * marks where it resumes. invokeSuspend stores the result and calls read again with this object as
 * its continuation.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ReadContinuation extends ContinuationImpl {
    public CharSequence L$0;
    public Object L$1;
    public ReadTarget L$2;
    public long J$0;
    public int label;
    public final ReadOwner owner;
    public Object result;

    public ReadContinuation(ReadOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label is set before re-entering read.
        this.label |= 0x80000000;
        return this.owner.read(null, 0L, null, this);
    }
}
