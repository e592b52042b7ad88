/*
 * FlagHolderBase subclass carrying one boolean, enabled, fixed at construction.
 */
package valvovia;

public final class FlagHolder2 extends FlagHolderBase {
    public final boolean enabled;

    public FlagHolder2(boolean flag) {
        this.enabled = flag;
    }
}
