/*
 * Pairs a NativeSharedCounter with a starting long value; the constructor throws
 * NullPointerException through getClass() when given a null counter.
 */
package valvovia;

import androidx.datastore.core.NativeSharedCounter;

public final class SharedCounterRef implements SharedCounterHandle {
    public final long initialValue;
    public final NativeSharedCounter sharedCounter;

    public SharedCounterRef(NativeSharedCounter nativeSharedCounter, long initialValue) {
        nativeSharedCounter.getClass();
        this.sharedCounter = nativeSharedCounter;
        this.initialValue = initialValue;
    }
}
