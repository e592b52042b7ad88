/*
 * Immutable pair of a long size and a ValueEntry, both fixed in the constructor.
 */
package valvovia;

public final class SizedValue {
    public final long size;
    public final ValueEntry entry;

    public SizedValue(long j, ValueEntry valueEntry) {
        this.size = j;
        this.entry = valueEntry;
    }
}
