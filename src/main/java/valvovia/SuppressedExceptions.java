/*
 * Calls Throwable's addSuppressed and getSuppressed through Method handles stored in
 * SuppressedReflection. When a handle is null, adding does nothing and reading returns an empty
 * list. Any exception, including a null-argument NullPointerException, is rethrown as is through
 * rethrow.
 */
package valvovia;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

public class SuppressedExceptions {
    public SuppressedExceptions() {
    }

    public void addSuppressedReflective(Throwable throwable, Throwable exception) {
        try {
            // These getClass() calls reject a null throwable or exception with a
            // NullPointerException, which the catch rethrows.
            throwable.getClass();
            exception.getClass();
            Method method = SuppressedReflection.addSuppressedMethod;
            if (method != null) {
                method.invoke(throwable, exception);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public List getSuppressedReflective(Throwable throwable) {
        try {
            throwable.getClass();
            Method method = SuppressedReflection.getSuppressedMethod;
            if (method != null) {
                // getSuppressed takes no arguments. A null result falls through to the empty list.
                Object objInvoke = method.invoke(throwable, null);
                if (objInvoke != null) {
                    // Wraps the returned array as a fixed-size list backed by that array.
                    List throwables = Arrays.asList((Throwable[]) objInvoke);
                    throwables.getClass();
                    return throwables;
                }
            }
            return kotlin.collections.CollectionsKt.emptyList();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The int argument is not used; it creates the same object as the no-argument constructor.
     */
    public SuppressedExceptions(int i) {
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
