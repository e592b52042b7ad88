package valvovia;

/** The entry that a SizedValue measures. */
public interface ValueEntry {
}
