/*
 * Resumes the suspended fetch by storing the delivered value and calling back into the controller
 * with itself.
 */
package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for CatalogueController.fetchState, holding its result and resumption label.
 */
public final class StateContinuation extends ContinuationImpl {
    public final CatalogueController repository;
    public Object result;
    public int label;

    public StateContinuation(CatalogueController catalogueController, Continuation continuationBase) {
        super(continuationBase);
        this.repository = catalogueController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label while keeping its lower bits intact, then returns whatever
        // fetchState returns.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchState(this);
    }
}
