package valvovia;

import java.lang.reflect.Method;

/**
 * The hidden android.os.SystemProperties.get(String, String), looked up once by reflection; null
 * when the class or method can't be found (SystemPropertyGetter then answers "").
 */
public final class SystemPropertiesReflection {
    public static final Method getMethod = find();

    private SystemPropertiesReflection() {
    }

    private static Method find() {
        try {
            return Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
        } catch (Exception e) {
            return null;
        }
    }
}
