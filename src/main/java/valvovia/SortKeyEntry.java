/*
 * Pairs an EntryPayload with an int order and sorts ascending by order alone. The payload plays no
 * part, so entries with equal order compare as 0 even when their payloads differ.
 */
package valvovia;

public final class SortKeyEntry implements Comparable {
    public final int order;
    public final EntryPayload payload;

    public SortKeyEntry(int i, EntryPayload entryPayload) {
        this.order = i;
        this.payload = entryPayload;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        SortKeyEntry sortKeyEntry = (SortKeyEntry) obj;
        return Integer.compare(this.order, sortKeyEntry.order);
    }
}
