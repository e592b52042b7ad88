/*
 * Singleton key object used to look up an element in a Kotlin coroutine context.
 */
package valvovia;

public final class EmptyContextHolder implements kotlin.coroutines.CoroutineContext.Key {
    public static final EmptyContextHolder INSTANCE = new EmptyContextHolder();
}
