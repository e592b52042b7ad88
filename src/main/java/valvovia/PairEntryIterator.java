/*
 * Walks a flat array of alternating keys and values, returning one entry per pair.
 */
package valvovia;

public final class PairEntryIterator extends PairIterator {
    @Override
    public final Object next() {
        int i = this.index;
        // Steps by two because each key sits right before its value; for example, index 4 yields
        // entries[4] paired with entries[5].
        this.index = i + 2;
        return new ImmutableEntry(this.entries[i], this.entries[i + 1]);
    }
}
