package valvovia;

import java.lang.reflect.Field;
import java.nio.ByteOrder;

import sun.misc.Unsafe;

/**
 * Byte access built on aligned int reads and writes, for accessors that cannot address single
 * bytes. Getters take (offset, target), setters take (target, offset).
 */
public final class UnsafeAccess {
    public static final Unsafe UNSAFE = loadUnsafe();
    public static final boolean BIG_ENDIAN = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;

    private UnsafeAccess() {
    }

    private static Unsafe loadUnsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public static int getInt(long offset, Object target) {
        return UNSAFE.getInt(target, offset);
    }

    public static void putInt(Object target, long offset, int value) {
        UNSAFE.putInt(target, offset, value);
    }

    /**
     * Reads the aligned int holding the byte; on big-endian the byte order in the int is reversed.
     */
    public static boolean getBooleanBigEndian(long offset, Object target) {
        return (byte) ((getInt(offset & (-4), target) >>> ((int) (((~offset) & 3) << 3))) & 255) != 0;
    }

    public static void putByteBigEndian(Object target, long offset, byte value) {
        int intValue = getInt(offset & (-4), target);
        int shift = ((~((int) offset)) & 3) << 3;
        putInt(target, offset & (-4), (intValue & (~(255 << shift))) | ((value & 255) << shift));
    }

    public static void putByteLittleEndian(Object target, long offset, byte value) {
        int intValue = getInt(offset & (-4), target);
        int shift = (((int) offset) & 3) << 3;
        putInt(target, offset & (-4), (intValue & (~(255 << shift))) | ((value & 255) << shift));
    }
}
