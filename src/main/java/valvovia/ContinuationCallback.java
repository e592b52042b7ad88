/*
 * Callback that turns a value and a ContinuationArg into a result.
 */
package valvovia;

public interface ContinuationCallback
{
    Object process(final Object value, final ContinuationArg arg);
}
