package valvovia;

/**
 * The first part of a ResultPair, as ResultPair.getFirst() gives it.
 */
public interface ResultItem {
}
