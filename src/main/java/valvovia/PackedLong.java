/*
 * Wraps one long with value equality. equals compares only value, because the null-to-null
 * areEqual check is always true. hashCode mixes value with the constants 0, false and null, so it
 * depends on value alone and stays consistent with equals.
 */
package valvovia;

import java.util.Arrays;

public final class PackedLong {
    public final long value;

    public PackedLong(long data) {
        this.value = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PackedLong)) {
            return false;
        }
        PackedLong that = (PackedLong) other;
        if (this.value == that.value) {
            return kotlin.jvm.internal.Intrinsics.areEqual((String) null, (String) null);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Long.valueOf(this.value), Integer.valueOf(0), Boolean.FALSE, null});
    }
}
