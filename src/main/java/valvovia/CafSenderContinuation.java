/*
 * Continuation that lets LivePlayerFragment.acquireMulticastAndConnect resume after suspending:
 * invokeSuspend stores the resumed value in result, sets the sign bit of label and calls back into
 * that method with a null first argument and itself.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import ru.welsavia.channelone.tv1player.api.entries.CafSender;

public final class CafSenderContinuation extends ContinuationImpl {
    public LivePlayerFragment owner;
    public CafSender cafSender;
    public Object result;
    public int label;
    public final LivePlayerFragment outer;

    public CafSenderContinuation(LivePlayerFragment livePlayerFragment, Continuation<? super CafSenderContinuation> continuation) {
        super(continuation);
        this.outer = livePlayerFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        LivePlayerFragment.Companion companion = LivePlayerFragment.companion;
        return this.outer.acquireMulticastAndConnect(null, this);
    }
}
