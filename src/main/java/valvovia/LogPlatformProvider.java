/*
 * Resolves one LogPlatform once, when the class loads, and exposes it as a constant.
 */
package valvovia;

import java.lang.reflect.InvocationTargetException;

public abstract class LogPlatformProvider {

    public static final LogPlatform platform;

    static {
        LogPlatform found = null;
        try {
            // NoClassDefFoundError is caught so that a missing statically linked platform falls
            // through to the reflective search.
            found = StaticLogPlatform.instance;
        } catch (NoClassDefFoundError e) {
            // the statically linked platform is absent; fall back to reflective lookup
        }
        if (found == null) {
            StringBuilder builder = new StringBuilder();
            int i = 0;
            while (true) {
                // The first three class names are tried in order, and the first that loads and
                // constructs wins; if all three fail, the exception lists each name with its
                // failure.
                if (i >= 3) {
                    throw new IllegalStateException(builder.insert(0, "No logging platforms found:").toString());
                }
                String className = LogPlatform.classNames[i];
                try {
                    // Null parameter types select the public no-argument constructor.
                    found = (LogPlatform) Class.forName(className).getConstructor((Class<?>[]) null).newInstance((Object[]) null);
                    break;
                } catch (Throwable e) {
                    Throwable cause = e;
                    builder.append('\n');
                    builder.append(className);
                    builder.append(": ");
                    // Unwraps InvocationTargetException so the message shows the exception thrown
                    // by the constructor itself, not the reflective wrapper.
                    if (cause instanceof InvocationTargetException) {
                        cause = cause.getCause();
                    }
                    builder.append(cause);
                    i++;
                }
            }
        }
        platform = found;
    }
}
