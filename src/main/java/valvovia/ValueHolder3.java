/*
 * A ShadowState subtype that keeps the ShadowConfig it is given.
 */
package valvovia;

public final class ValueHolder3 extends ShadowState {
    public final ShadowConfig config;

    public ValueHolder3(ShadowConfig config) {
        this.config = config;
    }
}
