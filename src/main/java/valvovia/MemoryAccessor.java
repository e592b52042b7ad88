/*
 * Declares typed reads and writes over a shared Unsafe that subclasses implement, covering
 * boolean, byte, double and float only. supportsByteBufferAccess is a yes-or-no question each
 * subclass answers for itself.
 */
package valvovia;

import sun.misc.Unsafe;

/**
 * Reads and writes fields and array elements through Unsafe. Getters take (offset, target),
 * setters take (target, offset).
 */
public abstract class MemoryAccessor {
    public final Unsafe unsafe;
    /**
     * Stored as given; nothing in this class reads it.
     */
    public final int mode;

    public MemoryAccessor(Unsafe unsafe, int mode) {
        this.unsafe = unsafe;
        this.mode = mode;
    }

    public abstract boolean getBoolean(long offset, Object target);

    public abstract double getDouble(long offset, Object target);

    public abstract float getFloat(long offset, Object target);

    public abstract void putBoolean(Object target, long offset, boolean value);

    public abstract void putByte(Object target, long offset, byte value);

    public abstract void putDouble(Object target, long offset, double value);

    public abstract void putFloat(Object target, long offset, float value);

    public abstract boolean supportsByteBufferAccess();
}
