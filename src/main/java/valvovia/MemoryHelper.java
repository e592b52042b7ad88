/*
 * Holds a zero integer constant, assigned in the static initializer along with a Memory class
 * reference.
 */
package valvovia;

import libcore.io.Memory;

public abstract class MemoryHelper {

    public static final int ZERO;

    static {
        ZERO = 0;
        Class<Memory> peekerClass = Memory.class;
    }
}
