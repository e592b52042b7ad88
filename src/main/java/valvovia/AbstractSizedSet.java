/*
 * Abstract mutable set that gets its size from subclasses through computeSize; size is final, so a
 * subclass can report its size only that way.
 */
package valvovia;

import kotlin.jvm.internal.markers.KMutableSet;

import java.util.AbstractSet;
import java.util.Set;

public abstract class AbstractSizedSet extends AbstractSet implements Set, KMutableSet {

    public AbstractSizedSet() {
    }

    @Override
    public final int size() {
        return computeSize();
    }

    public abstract int computeSize();

    public AbstractSizedSet(int ignored) {
    }
}
