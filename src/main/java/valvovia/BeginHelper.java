package valvovia;

public interface BeginHelper {
    /**
     * Evaluated once when this interface initializes, which forces StartState to load first.
     */
    boolean begin$ = begin$();

    static boolean begin$() {
        // Reading the field makes sure StartState is initialized.
        StartState startState = StartState.INSTANCE;
        return true;
    }
}
