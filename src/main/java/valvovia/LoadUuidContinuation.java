/*
 * Continuation for ParentControlRepository.loadUuid. Resuming stores the result, sets the sign bit
 * of label and calls loadUuid again with this object.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadUuidContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ParentControlRepository owner;

    public LoadUuidContinuation(ParentControlRepository parentControlRepository, ContinuationImpl continuationBase) {
        super(continuationBase);
        this.owner = parentControlRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadUuid(this);
    }
}
