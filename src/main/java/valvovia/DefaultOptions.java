package valvovia;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

/**
 * Stateless OptionsSpec whose single shared INSTANCE stands for the default options.
 */
public final class DefaultOptions implements OptionsSpec {
    public static final DefaultOptions INSTANCE = new DefaultOptions();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefaultOptions)) {
            return false;
        }
        // Every compared pair is null against null, so any two DefaultOptions are equal.
        return Intrinsics.areEqual((Object) null, (Object) null) && Intrinsics.areEqual((Object) null, (Object) null) && Intrinsics.areEqual((Object) null, (Object) null) && Intrinsics.areEqual((Object) null, (Object) null) && Intrinsics.areEqual((Object) null, (Object) null);
    }

    @Override
    public final int hashCode() {
        // Hashes a fixed array, giving every instance the same constant hash, consistent with
        // equals.
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
