package valvovia;

import libcore.io.Memory;

public abstract class MemoryConstants3 {
    /**
     * This is not a compile-time constant, so reading it runs the static initializer.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // References libcore.io.Memory so that a missing class fails at initialization
        Class<Memory> memoryClass = Memory.class;
    }
}
