/*
 * Holds the state of a suspended process call on a VastAdView2: the resumed result, the label step
 * counter and values spilled across the suspension. Resuming stores the result, sets the sign bit
 * of label and re-enters process with zero arguments.
 */
package valvovia;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import ru.valvoro.ctc_android_adsdk.useCases.AdPrepareUseCase.CreativeViewModel;
public final class SuspendContinuation12 extends ContinuationImpl {
    public long spilledLong;
    public Object result;
    public final VastAdView2 owner;
    public int label;
    public VastAdView2 spilledView;
    public CreativeViewModel spilledModel;

    public SuspendContinuation12(VastAdView2 owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(0L, 0, this);
    }
}
