package valvovia;

/**
 * The companion of Defaults4: the one instance its defaults field shares.
 */
public final class Defaults4Companion {
    public static final Defaults4Companion INSTANCE = new Defaults4Companion();

    private Defaults4Companion() {
    }
}
