/*
 * A ShadowState carrying one StatusItem, fixed at construction.
 */
package valvovia;

public final class StatusHolder extends ShadowState {
    public final StatusItem status;
    public StatusHolder(StatusItem status) {
        this.status = status;
    }
}
