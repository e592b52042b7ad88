/*
 * Holds the suspended state of InAppFilterImpl.process between resumptions. The fields keep values
 * across suspension, and invokeSuspend stores the resumed value and sets the top bit of label. It
 * then calls process again with null arguments and this continuation.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import cloud.galvenor.mobile_sdk.inapp.domain.models.InApp;

public final class InAppInteractorContinuation extends ContinuationImpl {
    public InAppFilterImpl interactor;
    public int label;
    public final InAppFilterImpl owner;
    public AnalyticsEvent2 params;
    public ChangeFlag repository;
    public InApp inApp;
    public TriggerOperation result;
    public Object suspendResult;

    public InAppInteractorContinuation(InAppFilterImpl inAppFilterImpl, ContinuationImpl continuationBase) {
        super(continuationBase);
        this.owner = inAppFilterImpl;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, null, this);
    }
}
