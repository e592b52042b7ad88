/*
 * Exposes the shared Defaults4Companion.INSTANCE as the constant field defaults.
 */
package valvovia;

public interface Defaults4 {
    Defaults4Companion defaults = Defaults4Companion.INSTANCE;
}
