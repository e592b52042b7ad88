/*
 * Declares two boolean queries, one for an enabled state and one for readiness.
 */
package valvovia;

public interface FlagHolder3 {
    boolean isEnabled();

    boolean isReady();
}
