package valvovia;

/**
 * Base of the scoped source wrappers (ScopedSource holds one SourceHandle).
 */
public abstract class ScopedSourceBase {
}
