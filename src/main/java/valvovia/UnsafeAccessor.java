/*
 * Declares typed field reads and writes on top of a sun.misc.Unsafe instance, and leaves each
 * primitive operation for a subclass to implement.
 */
package valvovia;

import sun.misc.Unsafe;

public abstract class UnsafeAccessor {
    public final Unsafe unsafe;

    public UnsafeAccessor(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    /**
     * Readers take the offset first and the target second, while writers take the target first.
     * Each type has separate plain and volatile variants.
     */
    public abstract boolean getBoolean(long offset, Object target);

    public abstract boolean getBooleanVolatile(long offset, Object target);

    public abstract double getDouble(long offset, Object target);

    public abstract double getDoubleVolatile(long offset, Object target);

    public abstract float getFloat(long offset, Object target);

    public abstract float getFloatVolatile(long offset, Object target);

    public abstract void putBoolean(Object target, long offset, boolean value);

    public abstract void putByte(Object target, long offset, byte value);

    public abstract void putByteVolatile(Object target, long offset, byte value);

    public abstract void putDouble(Object target, long offset, double value);

    public abstract void putDoubleVolatile(Object target, long offset, double value);

    public abstract void putFloat(Object target, long offset, float value);

    public abstract void putFloatVolatile(Object target, long offset, float value);
}
