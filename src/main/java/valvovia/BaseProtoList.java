package valvovia;

import java.util.AbstractList;

/**
 * Base of a lite proto message's repeated-field lists: isMutable tells whether the list may still
 * be changed (a shared empty list never may).
 */
public abstract class BaseProtoList<E> extends AbstractList<E> {
    public boolean isMutable;

    protected BaseProtoList(boolean isMutable) {
        this.isMutable = isMutable;
    }

    protected final void ensureMutable() {
        if (!this.isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
