/*
 * Reads an Android system property by name, invoking the reflected getter statically with the name
 * and a null second argument. An empty value, a null value or a failed call all yield "", and
 * failures are logged. A single shared instance is exposed.
 */
package valvovia;

import java.util.function.Function;

public final class SystemPropertyGetter implements Function {

    public static final SystemPropertyGetter instance = new SystemPropertyGetter();

    @Override
    public final Object apply(Object name) {
        String value;
        Object[] args = new Object[]{(String) name, null};

        try {
            value = (String) SystemPropertiesReflection.getMethod.invoke(null, args);

            // Empty is turned into null here, and both then end up as "" below.
            if ("".equals(value)) {
                value = null;
            }
        } catch (Exception e) {
            android.util.Log.e("SystemProperties", "get error", e);
            value = null;
        }

        if (value == null) {
            value = "";
        }

        return value;
    }
}
