package valvovia;

public final class NoOpHandler implements EventHandler {
    public static final NoOpHandler instance = new NoOpHandler();

    private NoOpHandler() {
    }
}
