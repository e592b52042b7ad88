package valvovia;

/**
 * The argument that ContinuationCallback.process receives; it declares no members.
 */
public interface ContinuationArg {
}
