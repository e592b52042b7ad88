package valvovia;

/**
 * A source whose current value CaseInvoker hands on to its callback.
 */
public interface CaseSource {
    Object getValue();
}
