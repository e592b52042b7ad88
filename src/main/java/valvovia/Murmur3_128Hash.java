/*
 * Value object for the Murmur3 128-bit hash with seed 0. Every instance equals every other, they
 * all share the class's hash code, and each prints as Hashing.murmur3_128(0).
 */
package valvovia;

import java.io.Serializable;

public final class Murmur3_128Hash extends FocusTree implements Serializable {
    public static final int SEED;

    static {
        SEED = 0;
        int defaultSeed = HashingDefaults.seed;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof Murmur3_128Hash) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Using the class's hash keeps hashCode consistent with equals, which treats all instances
        // as equal.
        return Murmur3_128Hash.class.hashCode();
    }

    @Override
    public final String toString() {
        return "Hashing.murmur3_128(0)";
    }
}
