/*
 * A test on a primitive int, so callers avoid boxing.
 */
package valvovia;

public interface IntCondition
{
    boolean test(int value);
}
