package valvovia;

import kotlin.reflect.jvm.internal.impl.renderer.PropertyAccessorRenderingPolicy;

public abstract class DumpFormatMappings {
    /**
     * Maps each PropertyAccessorRenderingPolicy ordinal to 1-3. A constant missing at runtime is
     * skipped and its slot stays 0.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[PropertyAccessorRenderingPolicy.values().length];
        try {
            mapping[PropertyAccessorRenderingPolicy.PRETTY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PropertyAccessorRenderingPolicy.DEBUG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PropertyAccessorRenderingPolicy.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
