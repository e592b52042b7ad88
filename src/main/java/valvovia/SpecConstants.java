/*
 * Holds two shared SpecValue instances, built once in the static initializer with arguments 1 and
 * 0.
 */
package valvovia;

public final class SpecConstants
{

    public static final SpecValue defaultOne;
    public static final SpecValue defaultZero;

    static 
    {
        defaultOne = new SpecValue(1);
        defaultZero = new SpecValue(0);
    }
}
