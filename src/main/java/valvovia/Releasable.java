package valvovia;

public interface Releasable {
    /**
     * A single shared DEFAULT_VALUE, created once when Releasable is initialised.
     */
    public static final DefaultValue DEFAULT_VALUE = new DefaultValue(28);

    void release();
}
