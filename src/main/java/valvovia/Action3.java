package valvovia;

/**
 * An action run once through execute.
 */
public interface Action3 {
    void execute();
}
