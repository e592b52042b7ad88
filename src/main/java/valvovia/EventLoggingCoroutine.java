/*
 * Suspend lambda with two behaviours chosen by branch, both logging for an InAppProcessor owner.
 * Branch 0 logs the name of an AnalyticsEvent2. Any other branch logs details of an InApp and its
 * prepared time from a Pair, or a fallback notice when the Pair is null. invoke builds a fresh
 * instance through create, which stores the first argument in value, then runs invokeSuspend once;
 * neither branch suspends.
 */
package valvovia;

import cloud.galvenor.mobile_sdk.inapp.domain.models.InApp;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class EventLoggingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Argument captured by create: an AnalyticsEvent2 for branch 0, otherwise a Pair or null.
     */
    public Object value;
    public final int branch;
    public final InAppProcessor owner;

    public EventLoggingCoroutine(InAppProcessor processor, Continuation continuation, int branch) {
        super(2, continuation);
        this.branch = branch;
        this.owner = processor;
    }

    @Override
    public final Continuation create(Object p0, Continuation completion) {
        int branch = this.branch;
        InAppProcessor processor = this.owner;
        // Any branch other than 0 becomes 1 in the copy, so the copy runs the same path as this
        // instance.
        switch (branch) {
            case 0:
                EventLoggingCoroutine coro = new EventLoggingCoroutine(processor, completion, 0);
                coro.value = p0;
                return coro;
            default:
                EventLoggingCoroutine coro2 = new EventLoggingCoroutine(processor, completion, 1);
                coro2.value = p0;
                return coro2;
        }
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (branch) {
            case 0:
                // The casts fail with ClassCastException if the arguments do not match the branch.
                return ((EventLoggingCoroutine) create((AnalyticsEvent2) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((EventLoggingCoroutine) create((Pair) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        int branch = this.branch;
        InAppProcessor processor = this.owner;
        switch (branch) {
            case 0:
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine was resumed with a failure result.
                ResultUtils.throwOnFailure($result);
                ErrorSupport.logDebug(processor, "Event triggered: " + ((AnalyticsEvent2) this.value).getName());
                return Unit.INSTANCE;
            default:
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure($result);
                Pair pair = (Pair) this.value;
                Unit unit2;
                if (pair != null) {
                    InApp inApp = (InApp) pair.getFirst();
                    // The Pair holds the InApp first and a Milliseconds second, unboxed here to a
                    // raw long.
                    long delayMs = ((Milliseconds) pair.getSecond()).unbox_impl();
                    // The message gives the id, priority, delay time and prepared time, and ends
                    // with the ms unit.
                    String message = StringFormatter.appendAndBuild(delayMs, " ms",
                            new StringBuilder("InApp ").append(inApp.getId()).append(" isPriority=").append(inApp.isPriority())
                            .append(", delayTime=").append(inApp.getDelayTime_ytB6nsk()).append(", skipLimitChecks=")
                            .append(inApp.isPriority()).append(", preparedTime = "));
                    LoggerHolder.LOGGER.debug(processor, message);
                    unit2 = Unit.INSTANCE;
                } else {
                    unit2 = null;
                }
                // unit2 is null only when the Pair was null, so the fallback message is logged
                // just in that case.
                if (unit2 == null) {
                    LoggerHolder.LOGGER.debug(processor, "No inapps to show found");
                }
                return Unit.INSTANCE;
        }
    }
}
