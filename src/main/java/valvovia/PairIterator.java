package valvovia;

import java.util.Iterator;

/**
 * Iterator over entries stored flat as key, value, key, value; index is the next key's slot.
 * Subclasses decide what one step returns.
 */
public abstract class PairIterator implements Iterator<Object> {
    public Object[] entries = new Object[0];
    public int index;

    @Override
    public final boolean hasNext() {
        return this.index < this.entries.length;
    }
}
