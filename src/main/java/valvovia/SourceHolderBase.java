package valvovia;

/**
 * Base of the holders that keep one source fixed at construction (SourceHolder3).
 */
public abstract class SourceHolderBase {
}
