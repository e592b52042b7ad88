/*
 * When the class initializes, it fixes DEFAULT_VALUE at 0 and constructs a ConfigEntry(0).
 */
package valvovia;

public abstract class Defaults2 {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new ConfigEntry(0);
    }
}
