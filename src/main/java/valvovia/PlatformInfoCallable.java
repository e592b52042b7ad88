/*
 * A shared stateless callable that builds a new MethodEntry named "internal.platform" on every
 * call, with one member entry under "getVersion".
 */
package valvovia;

import java.util.concurrent.Callable;

public final class PlatformInfoCallable implements Callable {
    public static final PlatformInfoCallable INSTANCE = new PlatformInfoCallable();

    @Override // java.util.concurrent.Callable
    public final Object call() {
        MethodEntry methodEntry = new MethodEntry("internal.platform", 4);
        MethodEntry methodEntry2 = new MethodEntry("getVersion", 3);
        methodEntry.members.put("getVersion", methodEntry2);
        return methodEntry;
    }
}
