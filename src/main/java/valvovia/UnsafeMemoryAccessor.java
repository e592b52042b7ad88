/*
 * Reads and writes primitive values at raw offsets through Unsafe, choosing big- or little-endian
 * byte helpers from UnsafeAccess.BIG_ENDIAN. Floats and doubles travel as their int and long bit
 * patterns, so values round-trip bit for bit except that NaN is written in its canonical form. The
 * getters take offset before target, the reverse of Unsafe's own order.
 */
package valvovia;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
    public UnsafeMemoryAccessor(Unsafe unsafe, int mode) {
        super(unsafe, mode);
    }

    @Override // valvovia.MemoryAccessor
    public final boolean getBoolean(long offset, Object target) {
        // On little-endian hosts, offset 13 aligns down to 12 with offset & -4, and (13 & 3) << 3
        // gives a shift of 8, so the second byte of that int is tested for non-zero.
        if (UnsafeAccess.BIG_ENDIAN) {
            return UnsafeAccess.getBooleanBigEndian(offset, target);
        }
        // Read the aligned int and extract the addressed byte (little-endian layout).
        return (byte) ((UnsafeAccess.getInt(offset & (-4), target) >>> ((int) ((offset & 3) << 3))) & 255) != 0;
    }

    @Override // valvovia.MemoryAccessor
    public final double getDouble(long offset, Object target) {
        // Reads the 8 bytes as a long and reinterprets the bits, so no numeric conversion happens.
        return Double.longBitsToDouble(this.unsafe.getLong(target, offset));
    }

    @Override // valvovia.MemoryAccessor
    public final float getFloat(long offset, Object target) {
        return Float.intBitsToFloat(this.unsafe.getInt(target, offset));
    }

    @Override // valvovia.MemoryAccessor
    public final void putBoolean(Object target, long offset, boolean value) {
        // Booleans are stored as one byte, 1 for true and 0 for false, through the byte helper for
        // the host order.
        if (UnsafeAccess.BIG_ENDIAN) {
            UnsafeAccess.putByteBigEndian(target, offset, value ? (byte) 1 : (byte) 0);
        } else {
            UnsafeAccess.putByteLittleEndian(target, offset, value ? (byte) 1 : (byte) 0);
        }
    }

    @Override // valvovia.MemoryAccessor
    public final void putByte(Object target, long offset, byte value) {
        if (UnsafeAccess.BIG_ENDIAN) {
            UnsafeAccess.putByteBigEndian(target, offset, value);
        } else {
            UnsafeAccess.putByteLittleEndian(target, offset, value);
        }
    }

    @Override // valvovia.MemoryAccessor
    public final void putDouble(Object target, long offset, double value) {
        // doubleToLongBits turns every NaN into one canonical pattern before the write.
        this.unsafe.putLong(target, offset, Double.doubleToLongBits(value));
    }

    @Override // valvovia.MemoryAccessor
    public final void putFloat(Object target, long offset, float value) {
        this.unsafe.putInt(target, offset, Float.floatToIntBits(value));
    }

    @Override // valvovia.MemoryAccessor
    public final boolean supportsByteBufferAccess() {
        return false;
    }
}
