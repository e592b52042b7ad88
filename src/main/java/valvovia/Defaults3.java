/*
 * Holds one shared SpecHolder, built once at class initialization from SpecDefaults.DEFAULT.
 */
package valvovia;

public final class Defaults3 {
    public static final SpecHolder DEFAULT_SPEC = new SpecHolder(SpecDefaults.DEFAULT, 9);
}
