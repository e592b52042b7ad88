package valvovia;

import libcore.io.Memory;

public abstract class MemoryConstants {
    public static final int DEFAULT_VALUE;

    static {
        // This is the only assignment, so the value is always zero.
        DEFAULT_VALUE = 0;
        // Referencing the class makes sure Memory is resolvable when this class loads.
        Class<Memory> memoryClass = Memory.class;
    }
}
