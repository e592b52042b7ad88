package valvovia;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.ResultKt;

/**
 * Static entry points that compiled Kotlin reaches through published-internal functions: the
 * Result checks of suspend state machines and the changed-flags update of restartable
 * composables. Kotlin source cannot call those functions by name, so callers go through here.
 */
public final class ResultUtils {
    private ResultUtils() {}

    /** Rethrows the exception when result is a failed Result value; any other value passes. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The failed Result value holding exception, as resumeWith expects it. */
    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** The changed flags a restarted composable passes on to itself. */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
