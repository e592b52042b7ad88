package valvovia;

import java.util.AbstractSet;
import java.util.Set;

public abstract class AbstractSizedSet extends AbstractSet implements Set, MutableSetMarker {

    public AbstractSizedSet() {
    }

    @Override
    public final int size() {
        // Size always comes from computeSize; the int constructor ignores its argument.
        return computeSize();
    }

    public abstract int computeSize();

    public AbstractSizedSet(int ignored) {
    }
}
