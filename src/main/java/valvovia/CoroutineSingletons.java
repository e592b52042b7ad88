/*
 * Three named constants with no fields or methods of their own.
 */
package valvovia;

public enum CoroutineSingletons {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
