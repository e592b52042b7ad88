/*
 * Immutable state value carrying a single enabled flag.
 */
package valvovia;

public final class EnabledState extends BaseState {
    public final boolean enabled;

    public EnabledState(boolean enabled) {
        this.enabled = enabled;
    }
}
