/*
 * Suspend-lambda body that writes one fixed snapshot into a ProgressAnimatable: the given spec and
 * progress, iteration 1 and a stopped running flag, and it can also clear the frame time. invoke
 * builds a fresh copy through create, bound to the passed continuation, and runs invokeSuspend at
 * once. The body never suspends, so it returns Unit directly.
 */
package valvovia;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ApplyStateContinuation extends SuspendLambdaBase implements Function1 {
    public final float $progress;
    public final boolean $resetTime;
    public final ProgressSpec $spec;
    public final ProgressAnimatable this$0;

    public ApplyStateContinuation(ProgressAnimatable animatable, ProgressSpec spec, float progress, boolean resetTime, Continuation continuation) {
        super(1, continuation);
        this.this$0 = animatable;
        this.$spec = spec;
        this.$progress = progress;
        this.$resetTime = resetTime;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ApplyStateContinuation(this.this$0, this.$spec, this.$progress, this.$resetTime, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ApplyStateContinuation) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, so a failed resumption changes no
        // state.
        ResultUtils.throwOnFailure(obj);
        this.this$0.currentSpec.setValue(this.$spec);
        this.this$0.setProgress(this.$progress);
        this.this$0.setIteration(1);
        this.this$0.setRunning(false);
        if (this.$resetTime) {
            // Long.MIN_VALUE is written only when resetTime is true; otherwise the previous frame
            // time is kept.
            this.this$0.frameTime.setValue(Long.MIN_VALUE);
        }
        return Unit.INSTANCE;
    }
}
