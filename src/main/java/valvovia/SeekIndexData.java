package valvovia;

/**
 * The data an IndexedSeeker reads positions from.
 */
public interface SeekIndexData {
}
