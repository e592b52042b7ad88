/*
 * Shared tuning values and marker symbols for a kotlinx.coroutines semaphore. The spin-cycle limit
 * and segment size read system properties once at class load, default to 100 and 16, and have an
 * allowed range of 1 to Integer.MAX_VALUE. The four Symbols are identity markers for the permit,
 * taken, broken and cancelled cell states.
 */
package valvovia;

public abstract class SemaphoreConstants {
    public static final int maxSpinCycles = kotlinx.coroutines.internal.SystemPropsKt.systemProp("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 1, Integer.MAX_VALUE);
    public static final kotlinx.coroutines.internal.Symbol permitState = new kotlinx.coroutines.internal.Symbol("PERMIT");
    public static final kotlinx.coroutines.internal.Symbol takenState = new kotlinx.coroutines.internal.Symbol("TAKEN");
    public static final kotlinx.coroutines.internal.Symbol brokenState = new kotlinx.coroutines.internal.Symbol("BROKEN");
    public static final kotlinx.coroutines.internal.Symbol cancelledState = new kotlinx.coroutines.internal.Symbol("CANCELLED");
    public static final int segmentSize = kotlinx.coroutines.internal.SystemPropsKt.systemProp("kotlinx.coroutines.semaphore.segmentSize", 16, 1, Integer.MAX_VALUE);
}
