/*
 * Holds a single int constant, set to 0 in the static block.
 */
package valvovia;

public abstract class ResourceConstants {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        ResourceConstants.class.getClassLoader();
    }
}
