/*
 * Suspending contract that fetches a page by key, taking a callback.
 */
package valvovia;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public interface PageFetcher {
    Object fetchPage(String key, Function1 callback, Continuation continuation);
}
