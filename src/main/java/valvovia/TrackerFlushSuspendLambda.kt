/*
 * Implements coroutine bodies over a list of trackers as a SuspendLambda state machine, chosen by
 * kind. Kinds 0 and 2 suspend in CoroutineUtils.awaitAll until the trackers finish. Kind 1 runs a
 * kind 0 lambda under withTimeoutOrNull with the TrackerFlusher timeout, and any other kind runs a
 * kind 2 lambda with the EventFlusher timeout. In the timed kinds, a null result logs a debug
 * message, and every tracker is then cancelled whether or not the wait timed out.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.Continuation

/**
 * Suspend lambdas that wait for the trackers to finish (kinds 0 and 2), or that give them a
 * limited time to finish and cancel them afterwards (kinds 1 and 3).
 */
public class TrackerFlushSuspendLambda(
    @JvmField public val trackers: List<CoroutineDispatcherHolder>,
    continuation: Continuation<Any?>?,
    @JvmField public val kind: Int,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * The resume point is 0 for a fresh start and 1 once the suspending call has been made. Any
     * other value makes invokeSuspend throw.
     */
    @JvmField
    public var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        when (kind) {
            0, 2 -> {
                val coroutineSingleton = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(outcome)
                        // The label is set before the call, so a resume after suspension takes the
                        // label 1 branch instead of starting over.
                        label = 1
                        // If awaitAll suspends, the marker is returned to the caller, and the body
                        // continues on resumption with label 1.
                        if (CoroutineUtils.awaitAll(trackers, this) === coroutineSingleton) {
                            return coroutineSingleton
                        }
                    }
                    // On resumption the result matters only as a possible failure, and execution
                    // then falls through to return Unit.
                    1 -> ResultUtils.throwOnFailure(outcome)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            1 -> {
                val coroutineSingleton = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(outcome)
                        val timeout = TrackerFlusher.FLUSH_TIMEOUT
                        // A fresh kind 0 lambda with no completion is the block that runs under
                        // the timeout.
                        val awaitTrackers = TrackerFlushSuspendLambda(trackers, null, 0)
                        label = 1
                        // withTimeoutOrNull returns null when the timeout elapses first. The value
                        // is kept in outcome, so the null check below sees it whether it returned
                        // directly or came back through resumption.
                        outcome = TimeoutUtils.withTimeoutOrNull(CoroutineUtils.toDelayMillis(timeout), awaitTrackers, this)
                        if (outcome === coroutineSingleton) {
                            return coroutineSingleton
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(outcome)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null outcome means the timeout has expired
                if (outcome == null) {
                    val message = "trackers are not finished in ${TrackerFlusher.FLUSH_TIMEOUT}, cancelling"
                    val logger = TrackerFlusher.LOG
                    // Logging needs a configured backend. Without one, the timed-out path throws
                    // here before reaching the cancel loop.
                    if (LoggerConfig.backend == null) {
                        throw IllegalStateException("logger must be initialized first")
                    }
                    Logging.log(LogLevel.DEBUG, logger, null, message)
                }
                // This loop runs after both a timed-out wait and a completed one, and cancel(null)
                // passes no cause.
                for (tracker in trackers) {
                    tracker.cancel(null)
                }
            }

            else -> {
                val coroutineSingleton = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(outcome)
                        val timeout = EventFlusher.FLUSH_TIMEOUT
                        // Same steps as kind 1, but with a kind 2 inner lambda and the
                        // EventFlusher timeout and logger.
                        val awaitTrackers = TrackerFlushSuspendLambda(trackers, null, 2)
                        label = 1
                        outcome = TimeoutUtils.withTimeoutOrNull(CoroutineUtils.toDelayMillis(timeout), awaitTrackers, this)
                        if (outcome === coroutineSingleton) {
                            return coroutineSingleton
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(outcome)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null outcome means the timeout has expired
                if (outcome == null) {
                    val message = "trackers are not finished in ${EventFlusher.FLUSH_TIMEOUT}, cancelling"
                    val logger = EventFlusher.LOG
                    if (LoggerConfig.backend == null) {
                        throw IllegalStateException("logger must be initialized first")
                    }
                    Logging.log(LogLevel.DEBUG, logger, null, message)
                }
                for (tracker in trackers) {
                    tracker.cancel(null)
                }
            }
        }

        return Unit
    }

    /**
     * Builds a new instance of the same kind bound to the given completion. value is unused, and
     * any kind outside 0 to 2 becomes 3.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Any?> {
        @Suppress("UNCHECKED_CAST")
        val completion = continuation as Continuation<Any?>
        return when (kind) {
            0 -> TrackerFlushSuspendLambda(trackers, completion, 0)
            1 -> TrackerFlushSuspendLambda(trackers, completion, 1)
            2 -> TrackerFlushSuspendLambda(trackers, completion, 2)
            else -> TrackerFlushSuspendLambda(trackers, completion, 3)
        }
    }

    /**
     * Each call creates a fresh instance and runs it with Unit, so every invocation starts with
     * its own label at 0.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value, completion as Continuation<*>) as TrackerFlushSuspendLambda)
            .invokeSuspend(Unit)
    }
}
