package valvovia;

import java.util.AbstractSet;

/**
 * Written from its caller SingletonSet: base of the read-only sets. Every mutator throws
 * (AbstractSet's defaults); a subclass copies its elements out through copyInto.
 */
public abstract class CompactImmutableSet extends AbstractSet {
    /** The kind the subclass passes (2 for SingletonSet). */
    public final int kind;

    public CompactImmutableSet(int kind) {
        this.kind = kind;
    }

    /** Copies the elements to the start of dst and returns how many were copied. */
    public abstract int copyInto(Object[] dst);
}
