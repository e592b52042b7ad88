package valvovia;

/**
 * The details that a ResultPair carries as its second part.
 */
public interface ResultDetails {
}
