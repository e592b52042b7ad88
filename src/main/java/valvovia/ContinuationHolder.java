/*
 * Holds one FqName for kotlin.coroutines.experimental.Continuation, built at class load and
 * returned by continuationName.
 */
package valvovia;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public abstract class ContinuationHolder {
    public static final FqName CONTINUATION_NAME = new FqName("kotlin.coroutines.experimental.Continuation");

    public static final FqName continuationName() {
        return CONTINUATION_NAME;
    }
}
