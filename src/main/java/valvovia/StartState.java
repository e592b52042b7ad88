package valvovia;

/**
 * The start state that BeginHelper loads before its first use; one shared instance.
 */
public final class StartState {
    public static final StartState INSTANCE = new StartState();

    private StartState() {
    }
}
