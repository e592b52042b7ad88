package valvovia;

/**
 * Holds a SpecDefaults and the int flags it was built with. Written from Defaults3, its only
 * caller.
 */
public final class SpecHolder {
    public final SpecDefaults spec;
    public final int flags;

    public SpecHolder(SpecDefaults spec, int flags) {
        this.spec = spec;
        this.flags = flags;
    }
}
