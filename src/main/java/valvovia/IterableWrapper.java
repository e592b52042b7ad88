/*
 * Gives a new SourceIterator on each iterator() call. Kind 0 treats object as a Function0 and
 * invokes it every time to get a fresh Iterator; any other kind wraps object as an ElementSource.
 */
package valvovia;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class IterableWrapper implements Iterable, IteratorMarker {
    public final int kind;
    public final Object object;

    public IterableWrapper(int i, Object obj) {
        this.kind = i;
        this.object = obj;
    }

    @Override
    public final Iterator iterator() {
        int i = this.kind;
        Object obj = this.object;
        switch (i) {
            case 0:
                // Invoking the function per call lets the iterable be walked more than once, if
                // the function returns a new iterator each time.
                return new SourceIterator((Iterator) ((Function0) obj).invoke());
            default:
                return new SourceIterator((ElementSource) obj);
        }
    }
}
