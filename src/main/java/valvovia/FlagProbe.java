package valvovia;

public abstract class FlagProbe {
    public static final int value;

    static {
        // value is always 0, and getMode's result has no effect on whether loading succeeds.
        value = 0;
        // Touches ModeProvider at class load; any error is swallowed
        try {
            if (ModeProvider.getMode() != null) {
                throw new ClassCastException();
            }
        }
        catch(Throwable ignored) {
        }
    }
}
