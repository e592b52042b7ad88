package valvovia;

/**
 * A value that carries a flag beside it: FlaggedValue's role (ValueHolder names another class).
 */
public interface FlaggedValueSource {
    boolean isFlagged();

    Object getValue();
}
