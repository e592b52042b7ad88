/*
 * Scans Throwable's public methods once, when the class loads, and keeps any matches in two static
 * fields.
 */
package valvovia;

import java.lang.reflect.Method;

/**
 * Throwable's addSuppressed and getSuppressed, looked up once by reflection; null where the
 * platform lacks them.
 */
public final class SuppressedReflection {
    public static final Method addSuppressedMethod;
    public static final Method getSuppressedMethod;

    static {
        Method add = null;
        Method get = null;
        // getMethods includes inherited public methods. If several methods match, the last one
        // found is kept.
        for (Method method : Throwable.class.getMethods()) {
            Class<?>[] parameterTypes = method.getParameterTypes();
            // addSuppressed must take exactly one Throwable, but getSuppressed is matched by name
            // alone.
            if (method.getName().equals("addSuppressed") && parameterTypes.length == 1
                    && parameterTypes[0] == Throwable.class) {
                add = method;
            } else if (method.getName().equals("getSuppressed")) {
                get = method;
            }
        }
        // The locals are needed because each final field can be assigned only once.
        addSuppressedMethod = add;
        getSuppressedMethod = get;
    }

    private SuppressedReflection() {
    }
}
