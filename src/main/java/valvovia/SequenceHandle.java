/*
 * Value-like handle made of a scope, an int target and a key. Two handles are equal only with the
 * same scope instance, an equal target and an equal key. Each iteration starts a fresh
 * SequenceIterator over the three.
 */
package valvovia;

import java.util.Iterator;

public final class SequenceHandle implements KeyedSequence, Iterable, IteratorMarker {
    public final KeyValue key;
    public final EntryOwner scope;
    public final int target;

    public SequenceHandle(EntryOwner entryOwner, int i, ScopeHolder2 scopeHolder2, KeyValue keyValue) {
        this.scope = entryOwner;
        this.target = i;
        this.key = keyValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof SequenceHandle) {
            SequenceHandle sequenceHandle = (SequenceHandle) obj;
            if (sequenceHandle.target == this.target && sequenceHandle.scope == this.scope && sequenceHandle.key.equals(this.key)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computed as key + 31 * (scope + 31 * target): target 2, scope hash 5 and key hash 7 give
        // 7 + 31 * (5 + 62) = 2084.
        return this.key.hashCode() + ((this.scope.hashCode() + (this.target * 31)) * 31);
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return new SequenceIterator(this.scope, this.target, null, this.key);
    }
}
