/*
 * Parses decimal strings into unsigned byte, short, int and long values, and formats an int as an
 * unsigned base-36 string. toUIntOrNull and toULongOrNull do the parsing: they accept an optional
 * leading '+' and return null on bad or overflowing input. The other parsers wrap them,
 * range-check the narrower types, and report failures through numberFormatError.
 */
package kotlin.text;

import valvovia.UnsignedConversions;
import valvovia.UnsignedInt;
import valvovia.UnsignedLong;
import valvovia.UnsignedShort;

public abstract class UnsignedStringConversions {
    public static final String toUIntBase36String(int i) {
        // Masking with 4294967295L reads the int's bits as unsigned, so -1 is formatted as
        // 4294967295 rather than as a negative number.
        return UnsignedConversions.toUnsignedString(CharsKt__CharJVMKt.checkRadix(36), i & 4294967295L);
    }

    public static final byte toUByte(String str) {
        UnsignedInt uIntOrNull = toUIntOrNull(10, str);
        int value;
        Byte boxUByte;
        // The text is parsed as a full unsigned int first, then accepted only if it is at most
        // 255. "256" parses but falls outside, so it ends in the error.
        if (uIntOrNull != null && Integer.compareUnsigned(value = uIntOrNull.getValue(), 255) <= 0) {
            boxUByte = (byte) value;
        } else {
            boxUByte = null;
        }
        if (boxUByte != null) {
            return boxUByte;
        }
        StringsKt__StringNumberConversionsKt.numberFormatError(str);
        // This is reached only if numberFormatError returns; throwing null then raises a
        // NullPointerException.
        throw null;
    }

    public static final int toUInt(String str) {
        UnsignedInt uIntOrNull = toUIntOrNull(10, str);
        if (uIntOrNull != null) {
            return uIntOrNull.getValue();
        }
        StringsKt__StringNumberConversionsKt.numberFormatError(str);
        throw null;
    }

    public static final UnsignedInt toUIntOrNull(int i, String str) {
        CharsKt__CharJVMKt.checkRadix(i);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        int result = 0;
        char charAt = str.charAt(0);
        int start;
        // Any first character below '0' is treated as a sign, and only '+' followed by more
        // characters passes. So "-1", "+" and " 1" all yield null.
        if (charAt < '0') {
            start = 1;
            if (length == 1 || charAt != '+') {
                return null;
            }
        } else {
            start = 0;
        }
        // unsigned max divided by 36, safe for every radix until narrowed below
        int limitBeforeMul = 119304647;
        for (; start < length; start++) {
            int digit = Character.digit((int) str.charAt(start), i);
            if (digit < 0) {
                return null;
            }
            // Before multiplying, the first time result exceeds the coarse limit, the limit is
            // narrowed to the exact unsigned max divided by the radix. Exceeding that exact limit
            // means result * radix would overflow. For radix 10 the exact limit is 429496729.
            if (Integer.compareUnsigned(result, limitBeforeMul) > 0) {
                if (limitBeforeMul != 119304647) {
                    return null;
                }
                limitBeforeMul = Integer.divideUnsigned(-1, i);
                if (Integer.compareUnsigned(result, limitBeforeMul) > 0) {
                    return null;
                }
            }
            int product = result * i;
            result = digit + product;
            // Adding the digit can still wrap, and a wrapped sum is smaller than product. For
            // "4294967296", the last step computes 4294967290 + 6, which wraps to 0, so null is
            // returned.
            if (Integer.compareUnsigned(result, product) < 0) {
                return null;
            }
        }
        return new UnsignedInt(result);
    }

    public static final long toULong(String str) {
        UnsignedLong uLongOrNull = toULongOrNull(str);
        if (uLongOrNull != null) {
            return uLongOrNull.getData();
        }
        StringsKt__StringNumberConversionsKt.numberFormatError(str);
        throw null;
    }

    public static final UnsignedLong toULongOrNull(String str) {
        CharsKt__CharJVMKt.checkRadix(10);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        int i = 0;
        char charAt = str.charAt(0);
        if (charAt < '0') {
            i = 1;
            if (length == 1 || charAt != '+') {
                return null;
            }
        }
        long result = 0L;
        // unsigned max divided by 36, narrowed to the radix-10 limit when exceeded
        long limitBeforeMul = 512409557603043100L;
        for (; i < length; i++) {
            int digit = Character.digit((int) str.charAt(i), 10);
            if (digit < 0) {
                return null;
            }
            // This uses the same two-stage limit as toUIntOrNull. After narrowing it is
            // 1844674407370955161, the largest value that can be multiplied by 10 without
            // overflow.
            if (Long.compareUnsigned(result, limitBeforeMul) > 0) {
                if (limitBeforeMul != 512409557603043100L) {
                    return null;
                }
                limitBeforeMul = Long.divideUnsigned(-1L, 10L);
                if (Long.compareUnsigned(result, limitBeforeMul) > 0) {
                    return null;
                }
            }
            long product = result * 10L;
            // The mask widens the non-negative digit to long. The check below catches a wrap:
            // "18446744073709551616" ends at 18446744073709551610 + 6, which wraps to 0.
            result = (digit & 4294967295L) + product;
            if (Long.compareUnsigned(result, product) < 0) {
                return null;
            }
        }
        return new UnsignedLong(result);
    }

    public static final short toUShort(String str) {
        UnsignedInt uIntOrNull = toUIntOrNull(10, str);
        int value;
        UnsignedShort boxUShort;
        // Only values up to 65535 are accepted, so "65536" ends in the error.
        if (uIntOrNull != null && Integer.compareUnsigned(value = uIntOrNull.getValue(), 65535) <= 0) {
            boxUShort = new UnsignedShort((short) value);
        } else {
            boxUShort = null;
        }
        if (boxUShort != null) {
            return boxUShort.data;
        }
        StringsKt__StringNumberConversionsKt.numberFormatError(str);
        throw null;
    }
}
