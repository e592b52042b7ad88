package valvovia;

/**
 * A condition that is met or not, as AlwaysTrueCondition answers.
 */
public interface Condition {
    boolean isMet();
}
