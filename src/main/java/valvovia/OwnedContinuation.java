/*
 * Suspension state for AdPlaybackQueue.scheduleAd that holds label, result and helper between
 * suspensions.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class OwnedContinuation extends ContinuationImpl {
    public AdPlaybackQueue helper;
    public int label;
    public final AdPlaybackQueue owner;
    public Object result;

    public OwnedContinuation(AdPlaybackQueue adPlaybackQueue, Continuation continuationBase) {
        super(continuationBase);
        this.owner = adPlaybackQueue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label to flag a resumption, then re-enters scheduleAd with this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.scheduleAd(0L, null, 0, this);
    }
}
